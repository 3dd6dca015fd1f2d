/*
 * Binds a user row by name: the show name, or the uid when that is null. The first
 * case-insensitive match of the current keyword is set in bold. The keyword is held per holder, so
 * it must be set before bind for the highlight to follow the search.
 */
package app.ui.binding;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.R;

/**
 * A user row of a search or a member list: the user's name, with the searched keyword in bold;
 * the row's remove icon, check box and checked icon are the list's to show.
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public Fragment fragment;
    public RecyclerView.Adapter<?> adapter;
    public TextView nameView;
    public String keyword;
    public ImageView removeIcon;
    public CheckBox checkBox;
    public ImageView checkedIcon;

    public BaseViewHolder2(Fragment fragment, RecyclerView.Adapter<?> adapter, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.adapter = adapter;
        // The four views are looked up once, when the row is made.
        nameView = itemView.findViewById(R.id.userName);
        removeIcon = itemView.findViewById(R.id.removeIcon);
        checkBox = itemView.findViewById(R.id.checkBox);
        checkedIcon = itemView.findViewById(R.id.checkedIcon);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void bind(UserItemData data) {
        String name = data.getUserInfo().getShowName() != null ? data.getUserInfo().getShowName() : data.getUserInfo().uid;
        SpannableString text = new SpannableString(name);
        // Example: name "Alice" and keyword "LI" give start 1, so the span runs from 1 to 3 and
        // covers "li". An empty or null keyword gives -1, so nothing turns bold.
        int start = TextUtils.isEmpty(keyword) ? -1 : name.toLowerCase().indexOf(keyword.toLowerCase());
        if (start >= 0) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        nameView.setText(text);
    }
}
