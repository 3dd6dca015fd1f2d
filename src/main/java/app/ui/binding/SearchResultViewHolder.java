/*
 * Finds the groupName text view once when the holder is made. bind then sets it to the matched
 * group's show name, so a recycled row only has its name rewritten.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.R;
import com.valrenex.chatim.model.GroupSearchResult;

/** A group found by a search, by its name. */
public class SearchResultViewHolder extends RecyclerView.ViewHolder {
    public Fragment fragment;
    public TextView nameView;

    public SearchResultViewHolder(Fragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        nameView = itemView.findViewById(R.id.groupName);
    }

    public void bind(Context context, GroupSearchResult result) {
        nameView.setText(result.groupInfo.getShowName());
    }
}
