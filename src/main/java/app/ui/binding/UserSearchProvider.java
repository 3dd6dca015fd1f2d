/*
 * Supplies user search results to an item provider. search forwards the query to the chat manager
 * singleton, each result is shown with the search_user_item layout, and tapping one opens a
 * single-user conversation. createViewHolder and getViewType use that one layout, so every row has
 * the same view type.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixlatro.base.kit.conversation.ConversationActivity;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.List;

public class UserSearchProvider extends ItemProvider<UserInfo, BaseViewHolder2> {

    @Override
    public String getTitle() {
        // Returns an empty string rather than null when the title is hidden.
        return isTitleVisible() ? AppSdk.getStringRes(com.ixlatro.base.kit.ResourcesKit.Strings.search_user_title) : "";
    }

    @Override
    public int getLimit() {
        // Fixed at 100, independent of the query.
        return 100;
    }

    @Override
    public List<UserInfo> search(String searchUser) {
        return ChatManager.getInstance().searchUser(searchUser);
    }

    @Override
    public int getViewType(UserInfo pagedUsersResult) {
        // The item is ignored; every result maps to the same layout ID that createViewHolder
        // inflates.
        return com.ixlatro.base.kit.ResourcesKit.Layout.search_user_item;
    }

    @Override
    public void bindItem(Fragment fragment, BaseViewHolder2 baseViewHolder2, UserInfo searchUserResult) {
        // The provider's current keyword is handed to the holder ahead of the wrapped user data.
        baseViewHolder2.setKeyword(keyword);
        baseViewHolder2.bind(new UserItemData(searchUserResult));
    }

    @Override
    public void onChildClick(Fragment fragment, BaseViewHolder2 baseViewHolder2, View view, UserInfo searchUserResult) {
        Intent intent = new Intent(fragment.getActivity(), ConversationActivity.class);
        // The Parcelable cast selects the putExtra(String, Parcelable) overload. The conversation
        // is a Single conversation keyed by the result's uid.
        intent.putExtra("conversation", (Parcelable) new Conversation(Conversation.ConversationType.Single, searchUserResult.uid, 0));
        fragment.startActivity(intent);
        // Finishing the host activity after starting the conversation removes the search screen
        // from the back stack.
        fragment.getActivity().finish();
    }

    @Override
    public BaseViewHolder2 createViewHolder(Fragment fragment, @NonNull ViewGroup parent, int viewType) {
        // viewType is not consulted; the row layout is always search_user_item, inflated detached
        // into the parent.
        View view = LayoutInflater.from(fragment.getActivity()).inflate(com.ixlatro.base.kit.ResourcesKit.Layout.search_user_item, parent, false);
        return new BaseViewHolder2(fragment, null, view);
    }
}
