/*
 * Supplies group results to an ItemProvider-based search screen. search forwards the keyword to
 * the chat manager's group search, and createViewHolder inflates the group search item layout.
 * bindItem fills each holder, and a click on a result opens that group's conversation and closes
 * the current activity. getViewType returns the same layout id for every result, so all rows share
 * one view type.
 */
package app.ui.binding;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.conversation.ConversationActivity;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.GroupSearchResult;
import com.valrenex.chatim.remote.ChatManager;

import java.util.List;

public class GroupSearchProvider extends ItemProvider<GroupSearchResult, SearchResultViewHolder> {
    public GroupSearchProvider() {
    }

    @Override
    public String getEmptyHint() {
        // The hint stays an empty string unless isSearchable() reports true. In that case it is
        // read from the string resources.
        String emptyHintStrResId = "";
        if (isSearchable()) {
            emptyHintStrResId = AppSdk.getStringRes(ResourcesKit.ResString.emptyHint);
        }
        return emptyHintStrResId;
    }

    @Override
    public int getPriority() {
        // Fixed priority. How it is ranked against other providers is decided by the caller.
        return 90;
    }

    @Override
    public List<GroupSearchResult> search(String keyword) {
        return ChatManager.getInstance().searchGroups(keyword);
    }

    @Override
    public int getViewType(GroupSearchResult result) {
        return ResourcesKit.Layout.groupSearchItem;
    }

    @Override
    public void bindItem(Fragment fragment, SearchResultViewHolder holder, GroupSearchResult result) {
        // Binds with the provider's inherited context, not with the fragment passed in.
        holder.bind(context, result);
    }

    @Override
    public void onChildClick(Fragment fragment, SearchResultViewHolder holder, View view, GroupSearchResult result) {
        Intent intent = new Intent(fragment.getActivity(), ConversationActivity.class);
        // Builds a Group conversation keyed by the result's group target, with 0 as the third
        // argument.
        Conversation conversation = new Conversation(Conversation.ConversationType.Group, result.groupInfo.target, 0);
        // The Parcelable cast selects the Parcelable overload of putExtra, so the conversation is
        // stored under the key "conversation".
        intent.putExtra("conversation", (Parcelable) conversation);
        fragment.startActivity(intent);
        // Finishing the hosting activity removes the search screen, so going back does not return
        // to the results.
        fragment.getActivity().finish();
    }

    @Override
    public SearchResultViewHolder createViewHolder(Fragment fragment, @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getActivity()).inflate(ResourcesKit.Layout.groupSearchItem, parent, false);
        return new SearchResultViewHolder(fragment, view);
    }
}
