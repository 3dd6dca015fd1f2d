/*
 * Tip for changed member details of the targets, type 113.
 */
package com.valrenex.chatim.message.notification;

public class ModifyGroupMemberExtraNotificationContent extends NotificationMessageContent {
    public ModifyGroupMemberExtraNotificationContent() {
        super(113, "%1$s changed the member details of %2$s");
    }
}
