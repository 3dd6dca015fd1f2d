/*
 * search scans the client's friend list and keeps each friend whose shown name contains the
 * keyword, ignoring case. Each hit is bound as a UserItemData in the shared user item layout, and
 * the holder also gets the keyword. Tapping a hit starts UserInfoActivity with the friend under
 * the "userInfo" extra. When the title is hidden, the section title is an empty string.
 */
package app.ui.binding;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.user.UserInfoActivity;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.ArrayList;
import java.util.List;

/** Search section for friends whose shown name holds the keyword; a tap opens the friend's profile. */
public class ContactSearchProvider extends ItemProvider<UserInfo, BaseViewHolder2> {
    @Override
    public String getTitle() {
        // Gives an empty string, not null, when the title is hidden.
        return isTitleVisible() ? AppSdk.getStringRes(com.ixlatro.base.kit.R.string.search_contact_title) : "";
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public List<UserInfo> search(String keyword) {
        List<UserInfo> found = new ArrayList<>();
        for (UserInfo friend : ChatManager.getInstance().getFriendList(false)) {
            String name = friend.getShowName();
            // Both sides are lowercased in the default locale; for example, keyword "ann" matches
            // "Joanna". A friend with a null shown name never matches.
            if (name != null && name.toLowerCase().contains(keyword.toLowerCase())) found.add(friend);
        }
        return found;
    }

    @Override
    public int getViewType(UserInfo item) {
        return ResourcesKit.Layout.ITEM_USER_LAYOUT;
    }

    @Override
    public BaseViewHolder2 createViewHolder(Fragment fragment, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getActivity()).inflate(ResourcesKit.Layout.ITEM_USER_LAYOUT, parent, false);
        // The holder gets the fragment and the inflated row; its second argument is null.
        return new BaseViewHolder2(fragment, null, view);
    }

    @Override
    public void bindItem(Fragment fragment, BaseViewHolder2 holder, UserInfo friend) {
        // The keyword is set before bind so the row can use it while binding.
        holder.setKeyword(keyword);
        holder.bind(new UserItemData(friend));
    }

    @Override
    public void onChildClick(Fragment fragment, BaseViewHolder2 holder, View view, UserInfo friend) {
        Intent intent = new Intent(fragment.getActivity(), UserInfoActivity.class);
        // The cast chooses the Parcelable overload of putExtra, so UserInfo must implement
        // Parcelable or this line throws ClassCastException.
        intent.putExtra("userInfo", (Parcelable) friend);
        fragment.startActivity(intent);
    }
}
