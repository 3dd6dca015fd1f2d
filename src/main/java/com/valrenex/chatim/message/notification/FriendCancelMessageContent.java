/*
 * Tip for a removed friend, type 125.
 */
package com.valrenex.chatim.message.notification;

public class FriendCancelMessageContent extends NotificationMessageContent {
    public FriendCancelMessageContent() {
        super(125, "%1$s removed %2$s from friends");
    }
}
