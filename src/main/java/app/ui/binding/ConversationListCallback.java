/*
 * Receives a conversation query's outcome: the conversations, or an int error code.
 */
package app.ui.binding;

import com.valrenex.chatim.model.ConversationInfo;

import java.util.List;

public interface ConversationListCallback {
    void onConversations(List<ConversationInfo> conversations);

    void onError(int errorCode);
}
