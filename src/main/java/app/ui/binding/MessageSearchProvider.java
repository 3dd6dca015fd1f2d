package app.ui.binding;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.conversation.ConversationActivity;
import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.remote.ChatManager;

import java.util.List;

/**
 * Search section for messages, newest first: of one conversation, or of all when it is null. A
 * tap opens the message's chat at that message.
 */
public class MessageSearchProvider extends ItemProvider<Message, SearchResultHolder> {
    public Conversation conversation;

    public MessageSearchProvider(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public String getTitle() {
        return isTitleVisible() ? AppSdk.getStringRes(R.string.tabMessages) : "";
    }

    @Override
    public List<Message> search(String keyword) {
        return ChatManager.getInstance().findMessages(conversation, keyword, true, 100, 0, null);
    }

    @Override
    public int getViewType(Message item) {
        return R.layout.search_message_item;
    }

    @Override
    public SearchResultHolder createViewHolder(Fragment fragment, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.search_message_item, parent, false);
        return new SearchResultHolder(fragment, view);
    }

    @Override
    public void bindItem(Fragment fragment, SearchResultHolder holder, Message message) {
        holder.nameView.setText(conversation == null ? SearchResultHolder.conversationName(message.conversation)
                : ChatManager.getInstance().getUserDisplayName(message.sender));
        holder.descView.setText(message.content.digest(message).getFullMsg());
    }

    @Override
    public void onChildClick(Fragment fragment, SearchResultHolder holder, View view, Message message) {
        Intent intent = new Intent(fragment.getActivity(), ConversationActivity.class);
        intent.putExtra("conversation", (Parcelable) message.conversation);
        intent.putExtra("toFocusMessageId", message.messageId);
        fragment.startActivity(intent);
    }
}
