/*
 * Tip for a group renamed to the value, type 105.
 */
package com.valrenex.chatim.message.notification;

public class ChangeGroupNameNotificationContent extends NotificationMessageContent {
    public ChangeGroupNameNotificationContent() {
        super(105, "%1$s renamed the group to %3$s");
    }
}
