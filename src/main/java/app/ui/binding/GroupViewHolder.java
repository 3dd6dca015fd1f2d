/*
 * Holds the avatar, name and checkbox views of one group list row. bind fills them from a
 * GroupInfo and keeps that GroupInfo for getGroupInfo.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixlatro.base.kit.ResourcesKit;
import com.valrenex.chatim.model.GroupInfo;

/**
 * 群Item布局类
 */
public class GroupViewHolder extends RecyclerView.ViewHolder {
    public Fragment fragment;
    public ImageView avatar;
    public TextView nameText;
    public CheckBox checkBox;
    public GroupInfo groupInfo;
    /**
     * The fragment is kept so that image loads in bind are tied to its lifecycle.
     */
    public GroupViewHolder(Fragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        avatar = itemView.findViewById(ResourcesKit.ViewIds.avatar);
        nameText = itemView.findViewById(ResourcesKit.ViewIds.name);
        checkBox = itemView.findViewById(ResourcesKit.ViewIds.checkBox);
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    /**
     * This must run after the constructor has looked up the views; reused holders are simply
     * rebound with new data.
     */
    public void bind(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
        checkBox.setChecked(groupInfo.isChecked);
        // A non-empty remark wins over the group name, so an empty or null remark shows the name.
        String name = TextUtils.isEmpty(groupInfo.remark) ? groupInfo.name : groupInfo.remark;
        nameText.setText(name);
        // The placeholder drawable shows while the portrait loads.
        Glide.with(fragment).load(groupInfo.portrait).placeholder(ResourcesKit.Drawables.placeholder).into(avatar);
    }
}
