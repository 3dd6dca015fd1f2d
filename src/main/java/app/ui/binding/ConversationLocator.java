package app.ui.binding;

import com.valrenex.chatim.model.Conversation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime-retained marker pairing an annotated element with a conversation line and type.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ConversationLocator {
    /**
     * Kept at runtime so reflection can read both values.
     */
    Conversation.ConversationType type();
    int line();
}
