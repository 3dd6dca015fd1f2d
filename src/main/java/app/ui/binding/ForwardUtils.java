/*
 * One static rule for forwarding, keyed on the message and its conversation type.
 */
package app.ui.binding;

import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.model.Conversation;

/** Which messages may be forwarded to another chat. */
public final class ForwardUtils {
    private ForwardUtils() {
    }

    /** A secret chat's contents are kept to that chat; any other message with content may be forwarded. */
    public static boolean canForward(Message message) {
        // message.conversation is read without a check, so it must be set.
        return message != null && message.content != null
                && message.conversation.type != Conversation.ConversationType.SecretChat;
    }
}
