/*
 * Notification content with type code 128 whose format puts argument 1 before the recall text.
 */
package com.valrenex.chatim.message.notification;

public class RecallMessageContent extends NotificationMessageContent {
    public RecallMessageContent() {
        super(128, "%1$s recalled a message");
    }
}
