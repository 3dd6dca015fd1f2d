/*
 * Tip for a changed group portrait, type 106; only the operator's name is shown.
 */
package com.valrenex.chatim.message.notification;

public class ChangeGroupPortraitNotificationContent extends NotificationMessageContent {
    public ChangeGroupPortraitNotificationContent() {
        super(106, "%1$s changed the group portrait");
    }
}
