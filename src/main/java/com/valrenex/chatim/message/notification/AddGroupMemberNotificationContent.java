/*
 * Tip for members invited to a group, type 104.
 */
package com.valrenex.chatim.message.notification;

public class AddGroupMemberNotificationContent extends NotificationMessageContent {
    public AddGroupMemberNotificationContent() {
        super(104, "%1$s invited %2$s to the group");
    }
}
