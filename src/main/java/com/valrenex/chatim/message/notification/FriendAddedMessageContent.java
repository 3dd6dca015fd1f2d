/*
 * Tip for a new friendship, type 123.
 */
package com.valrenex.chatim.message.notification;

public class FriendAddedMessageContent extends NotificationMessageContent {
    public FriendAddedMessageContent() {
        super(123, "You and %1$s are friends now");
    }
}
