/*
 * Tip for removed group members, type 109.
 */
package com.valrenex.chatim.message.notification;

public class KickoffGroupMemberNotificationContent extends NotificationMessageContent {
    public KickoffGroupMemberNotificationContent() {
        super(109, "%1$s removed %2$s from the group");
    }
}
