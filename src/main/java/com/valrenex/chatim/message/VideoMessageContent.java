/*
 * Video message, type 6, with all of its data in MediaMessageContent.
 */
package com.valrenex.chatim.message;

public class VideoMessageContent extends MediaMessageContent {
    @Override
    public int getMessageContentType() {
        return 6;
    }
}
