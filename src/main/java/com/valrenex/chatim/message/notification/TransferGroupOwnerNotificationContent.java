/*
 * Notification content with type code 116: argument 1 names who acted, and argument 2 names the
 * new owner.
 */
package com.valrenex.chatim.message.notification;

public class TransferGroupOwnerNotificationContent extends NotificationMessageContent {
    public TransferGroupOwnerNotificationContent() {
        super(116, "%1$s made %2$s the group owner");
    }
}
