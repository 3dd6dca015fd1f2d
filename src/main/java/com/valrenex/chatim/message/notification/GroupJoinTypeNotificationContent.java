/*
 * Tip for a changed group join rule, type 119.
 */
package com.valrenex.chatim.message.notification;

public class GroupJoinTypeNotificationContent extends NotificationMessageContent {
    public GroupJoinTypeNotificationContent() {
        super(119, "%1$s changed who may join the group");
    }
}
