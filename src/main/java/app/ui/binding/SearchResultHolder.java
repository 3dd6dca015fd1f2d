/*
 * Binds one conversation search hit to a row. The name comes from conversationName, and the
 * description depends on how many messages matched.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.R;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationSearchResult;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.remote.ChatManager;

/** A conversation found by a search: its name, and its one matching message or how many match. */
public class SearchResultHolder extends RecyclerView.ViewHolder {
    public Fragment fragment;
    public TextView nameView;
    public TextView descView;

    public SearchResultHolder(Fragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        nameView = itemView.findViewById(R.id.resultName);
        descView = itemView.findViewById(R.id.resultDesc);
    }

    public void bind(String keyword, ConversationSearchResult result) {
        nameView.setText(conversationName(result.conversation));
        // One match shows that message's digest text. More than one shows search_matched_messages
        // formatted with the count, so 3 matches gives that string filled with 3. Zero clears the
        // text, so a recycled row shows no leftover description.
        if (result.marchedCount == 1) {
            descView.setText(result.marchedMessage.content.digest(result.marchedMessage).getFullMsg());
        } else if (result.marchedCount > 1) {
            descView.setText(itemView.getContext().getString(R.string.search_matched_messages, result.marchedCount));
        } else {
            descView.setText("");
        }
    }

    public static String conversationName(Conversation conversation) {
        // Groups use the group's show name from ChatManager and fall back to the raw target id
        // when no group info comes back. Every other conversation type uses the user display name
        // of the target.
        if (conversation.type == Conversation.ConversationType.Group) {
            GroupInfo group = ChatManager.getInstance().getGroupInfo(conversation.target, false);
            return group == null ? conversation.target : group.getShowName();
        }
        return ChatManager.getInstance().getUserDisplayName(conversation.target);
    }
}
