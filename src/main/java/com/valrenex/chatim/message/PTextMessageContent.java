/*
 * A TextMessageContent sent under type 7 instead of 1; everything else it inherits.
 */
package com.valrenex.chatim.message;

/** A text kept by the server but never pushed as a notification. */
public class PTextMessageContent extends TextMessageContent {
    public PTextMessageContent(String content) {
        super(content);
    }

    @Override
    public int getMessageContentType() {
        return 7;
    }
}
