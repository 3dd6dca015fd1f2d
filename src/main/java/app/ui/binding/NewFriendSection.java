package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixviria.qixunda.im.R;

/** The new-friends header with the count of unread friend requests (hidden at 0). */
public class NewFriendSection extends SectionItem<CountSectionBinder> {
    public final TextView countView;

    public NewFriendSection(Fragment fragment, SimpleContactAdapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        countView = itemView.findViewById(R.id.new_friend_count_text);
    }

    @Override
    public void bind(CountSectionBinder value) {
        countView.setText(String.valueOf(value.count));
        countView.setVisibility(value.count > 0 ? View.VISIBLE : View.GONE);
    }
}
