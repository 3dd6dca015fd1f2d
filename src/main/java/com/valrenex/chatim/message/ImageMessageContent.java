/*
 * Image message, type 3, with all of its data in MediaMessageContent.
 */
package com.valrenex.chatim.message;

public class ImageMessageContent extends MediaMessageContent {
    @Override
    public int getMessageContentType() {
        return 3;
    }
}
