/*
 * Typing indicator, type 91, holding the kind of content being typed.
 */
package com.valrenex.chatim.message;

/** Tells the peer what kind of content this user is composing (the type codes are the caller's). */
public class TypingMessageContent extends MessageContent {
    public final int typingType;

    public TypingMessageContent(int typingType) {
        this.typingType = typingType;
    }

    @Override
    public int getMessageContentType() {
        return 91;
    }
}
