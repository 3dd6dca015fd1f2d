/*
 * Tip for a member who left, with the same text, under type 115.
 */
package com.valrenex.chatim.message.notification;

public class QuitGroupVisibleNotificationContent extends NotificationMessageContent {
    public QuitGroupVisibleNotificationContent() {
        super(115, "%1$s left the group");
    }
}
