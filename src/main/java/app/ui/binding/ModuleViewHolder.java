package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.R;

/** The row under a collapsed search section that tells how many of its results are hidden. */
public class ModuleViewHolder extends RecyclerView.ViewHolder {
    public TextView moreView;

    public ModuleViewHolder(View itemView) {
        super(itemView);
        moreView = itemView.findViewById(R.id.moduleMore);
    }

    public void bind(String title, int hidden) {
        moreView.setText(itemView.getContext().getString(R.string.search_more, title, hidden));
    }
}
