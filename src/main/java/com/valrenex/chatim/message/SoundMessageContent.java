/*
 * Voice message, type 2, with a duration on top of the media fields.
 */
package com.valrenex.chatim.message;

public class SoundMessageContent extends MediaMessageContent {
    private int duration;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public int getMessageContentType() {
        return 2;
    }
}
