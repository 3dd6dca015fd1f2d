/*
 * Tip for a member who left the group, type 114.
 */
package com.valrenex.chatim.message.notification;

public class QuitGroupNotificationContent extends NotificationMessageContent {
    public QuitGroupNotificationContent() {
        super(114, "%1$s left the group");
    }
}
