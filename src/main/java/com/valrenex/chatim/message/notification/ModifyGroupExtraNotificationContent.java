/*
 * Tip for changed group details, type 112.
 */
package com.valrenex.chatim.message.notification;

public class ModifyGroupExtraNotificationContent extends NotificationMessageContent {
    public ModifyGroupExtraNotificationContent() {
        super(112, "%1$s changed the group details");
    }
}
