/*
 * Tip for a blocked friend, type 126.
 */
package com.valrenex.chatim.message.notification;

public class FriendBlocklMessageContent extends NotificationMessageContent {
    public FriendBlocklMessageContent() {
        super(126, "%1$s blocked %2$s");
    }
}
