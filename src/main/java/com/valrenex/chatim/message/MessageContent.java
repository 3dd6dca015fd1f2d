/*
 * Base of every message content. Each subclass gives a type code and may override digest.
 */
package com.valrenex.chatim.message;

import com.valrenex.chatim.model.TipsMessageBean;

import java.io.Serializable;

public abstract class MessageContent implements Serializable {
    public abstract int getMessageContentType();

    /** A one-line summary for previews and quotes: the text itself, or the kind in brackets. */
    public TipsMessageBean digest(Message message) {
        // The class name without "MessageContent", in brackets: ImageMessageContent gives
        // "[Image]".
        return new TipsMessageBean("[" + getClass().getSimpleName().replace("MessageContent", "") + "]");
    }
}
