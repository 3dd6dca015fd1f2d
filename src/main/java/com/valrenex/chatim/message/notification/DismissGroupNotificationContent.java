/*
 * Tip for a dismissed group, type 108.
 */
package com.valrenex.chatim.message.notification;

public class DismissGroupNotificationContent extends NotificationMessageContent {
    public DismissGroupNotificationContent() {
        super(108, "%1$s dismissed the group");
    }
}
