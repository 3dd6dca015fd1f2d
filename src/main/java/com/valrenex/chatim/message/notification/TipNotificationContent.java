/*
 * Notification content with type code 117 whose format shows argument 3 alone as the whole text.
 */
package com.valrenex.chatim.message.notification;

public class TipNotificationContent extends NotificationMessageContent {
    public TipNotificationContent() {
        super(117, "%3$s");
    }
}
