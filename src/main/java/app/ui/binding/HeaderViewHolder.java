/*
 * Holds one section's title view and shows the title row only when there is a title.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.R;

/** A search section's title row; hidden while the section shows no title. */
public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.sectionTitle);
    }

    public void bind(String title) {
        titleView.setText(title);
        // Null and empty titles both hide the row with GONE, so an untitled section takes no
        // space; the text is set first either way.
        itemView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }
}
