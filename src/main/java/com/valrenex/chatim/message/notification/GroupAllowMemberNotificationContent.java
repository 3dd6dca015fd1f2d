/*
 * Tip for members allowed to speak, type 122.
 */
package com.valrenex.chatim.message.notification;

public class GroupAllowMemberNotificationContent extends NotificationMessageContent {
    public GroupAllowMemberNotificationContent() {
        super(122, "%1$s allowed %2$s to speak");
    }
}
