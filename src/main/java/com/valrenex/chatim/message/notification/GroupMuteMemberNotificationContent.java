/*
 * Tip for muted group members, type 121.
 */
package com.valrenex.chatim.message.notification;

public class GroupMuteMemberNotificationContent extends NotificationMessageContent {
    public GroupMuteMemberNotificationContent() {
        super(121, "%1$s muted %2$s");
    }
}
