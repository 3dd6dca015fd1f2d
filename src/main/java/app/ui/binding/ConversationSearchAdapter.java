/*
 * Supplies the conversation section of a search screen. search asks the chat manager for matching
 * single and group conversations, createViewHolder inflates a result row, and bindItem fills that
 * row with the keyword and the result. A tap on a result with exactly one match opens the
 * conversation at that message and closes the search screen. Any other count opens a message
 * search limited to that conversation, using the same keyword.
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
import com.ixlatro.base.kit.search.SearchMessageActivity;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationSearchResult;
import com.valrenex.chatim.remote.ChatManager;

import java.util.Arrays;
import java.util.List;

public class ConversationSearchAdapter extends ItemProvider<ConversationSearchResult, SearchResultHolder> {
    @Override
    public String getTitle() {
        return AppSdk.getStringRes(ResourcesKit.ResString.conversationTitle);
    }

    @Override
    public int getPriority() {
        return 80;
    }

    @Override
    public List<ConversationSearchResult> search(String keyword) {
        // The second list, holding two fixed integers, goes to the chat manager unchanged along
        // with the two conversation types, and the results are returned exactly as that call gives
        // them.
        return ChatManager.getInstance().searchConversations(keyword, Arrays.asList(Conversation.ConversationType.Single, Conversation.ConversationType.Group), Arrays.asList(0, 1));
    }

    @Override
    public int getViewType(ConversationSearchResult res) {
        // Every result reports the same layout, which is also the layout createViewHolder inflates
        // whatever viewType it receives.
        return ResourcesKit.Layout.layoutSearchResult;
    }

    @Override
    public void bindItem(Fragment fragment, SearchResultHolder holder, ConversationSearchResult res) {
        // The row gets the current search keyword as well as the result, so the binding has the
        // typed query next to the match.
        holder.bind(keyword, res);
    }

    @Override
    public void onChildClick(Fragment fragment, SearchResultHolder holder, View itemView, ConversationSearchResult data) {
        // One match jumps straight to that message; zero or several matches fall through to the
        // per-conversation message search.
        if (data.marchedCount == 1) {
            Intent intent = new Intent(fragment.getActivity(), ConversationActivity.class);
            intent.putExtra("conversation", (Parcelable) data.conversation);
            intent.putExtra("toFocusMessageId", data.marchedMessage.messageId);
            fragment.startActivity(intent);

            // Finishing the host activity takes the search screen off the back stack, so backing
            // out of the conversation does not return to these results.
            fragment.getActivity().finish();
        } else {
            Intent intent = new Intent(fragment.getActivity(), SearchMessageActivity.class);
            intent.putExtra("conversation", (Parcelable) data.conversation);
            // The keyword is forwarded so the next screen receives the same query that produced
            // this result.
            intent.putExtra("keyword", keyword);
            fragment.startActivity(intent);
        }
    }

    @Override
    public SearchResultHolder createViewHolder(Fragment fragment, @NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(fragment.getActivity()).inflate(ResourcesKit.Layout.layoutSearchResult, parent, false);
        SearchResultHolder holder = new SearchResultHolder(fragment, itemView);
        return holder;
    }
}
