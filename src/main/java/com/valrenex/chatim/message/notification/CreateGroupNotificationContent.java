/*
 * Tip for a new group, named by the value, type 107.
 */
package com.valrenex.chatim.message.notification;

public class CreateGroupNotificationContent extends NotificationMessageContent {
    public CreateGroupNotificationContent() {
        super(107, "%1$s created the group %3$s");
    }
}
