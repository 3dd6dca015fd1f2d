/*
 * Tip for a changed group mute setting, type 118.
 */
package com.valrenex.chatim.message.notification;

public class GroupMuteNotificationContent extends NotificationMessageContent {
    public GroupMuteNotificationContent() {
        super(118, "%1$s changed the group mute setting to %3$s");
    }
}
