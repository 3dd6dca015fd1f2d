/*
 * Tip for members made managers, type 120.
 */
package com.valrenex.chatim.message.notification;

public class GroupSetManagerNotificationContent extends NotificationMessageContent {
    public GroupSetManagerNotificationContent() {
        super(120, "%1$s set %2$s as managers");
    }
}
