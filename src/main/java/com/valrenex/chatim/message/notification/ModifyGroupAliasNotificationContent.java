/*
 * Tip for a set group alias, shown as the value, type 111.
 */
package com.valrenex.chatim.message.notification;

public class ModifyGroupAliasNotificationContent extends NotificationMessageContent {
    public ModifyGroupAliasNotificationContent() {
        super(111, "%1$s set the group alias %3$s");
    }
}
