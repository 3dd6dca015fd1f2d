/*
 * Holds the conversation types and lines it was made with and sends pin changes to ChatManager's
 * shared instance. The top value it passes on is what ConversationViewModel.ORDER sorts on, pinned
 * first.
 */
package app.ui.binding;

import androidx.lifecycle.ViewModel;

import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.List;

/** Pins and unpins conversations of the given types and lines through the IM client. */
public class ConversationTopViewModel extends ViewModel {
    public final List<Conversation.ConversationType> types;
    public final List<Integer> lines;

    public ConversationTopViewModel(List<Conversation.ConversationType> types, List<Integer> lines) {
        this.types = types;
        this.lines = lines;
    }

    /** top is 1 to pin, 0 to unpin. */
    public void setConversationTop(ConversationInfo conversationInfo, int top) {
        // conversationInfo must not be null; top goes on unchanged.
        ChatManager.getInstance().setConversationTop(conversationInfo.conversation, top);
    }
}
