package app.ui.binding;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.R;

/** A user row of a search: the user's name, with the searched keyword in bold. */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public Fragment fragment;
    public RecyclerView.Adapter<?> adapter;
    public TextView nameView;
    public String keyword;

    public BaseViewHolder2(Fragment fragment, RecyclerView.Adapter<?> adapter, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.adapter = adapter;
        nameView = itemView.findViewById(R.id.userName);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void bind(UserItemData data) {
        String name = data.getUserInfo().getShowName() != null ? data.getUserInfo().getShowName() : data.getUserInfo().uid;
        SpannableString text = new SpannableString(name);
        int start = TextUtils.isEmpty(keyword) ? -1 : name.toLowerCase().indexOf(keyword.toLowerCase());
        if (start >= 0) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        nameView.setText(text);
    }
}
