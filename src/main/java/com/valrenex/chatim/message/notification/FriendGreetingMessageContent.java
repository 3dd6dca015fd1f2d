/*
 * Tip for a friend greeting, showing its value, type 124.
 */
package com.valrenex.chatim.message.notification;

public class FriendGreetingMessageContent extends NotificationMessageContent {
    public FriendGreetingMessageContent() {
        super(124, "%1$s says hello: %3$s");
    }
}
