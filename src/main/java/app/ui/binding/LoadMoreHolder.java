/*
 * Accepting only a LoadMoreView guarantees that itemView can be cast to it to call showLoading or
 * showEnd.
 */
package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a paged list's load-more row.
 */
public class LoadMoreHolder extends RecyclerView.ViewHolder {
    public LoadMoreHolder(LoadMoreView itemView) {
        super(itemView);
    }
}
