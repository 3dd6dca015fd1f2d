/*
 * Tip for removed group members with the same text, under type 110.
 */
package com.valrenex.chatim.message.notification;

public class KickoffGroupMemberVisibleNotificationContent extends NotificationMessageContent {
    public KickoffGroupMemberVisibleNotificationContent() {
        super(110, "%1$s removed %2$s from the group");
    }
}
