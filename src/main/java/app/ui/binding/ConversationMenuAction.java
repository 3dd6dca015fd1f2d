/*
 * String tags for the conversation menu actions, from pinning and muting to marking read or
 * unread, removing and leaving a channel.
 */
package app.ui.binding;

public interface ConversationMenuAction {
    String STICK_TOP = "stick_top";
    String CANCEL_STICK_TOP = "cancel_stick_top";
    String MARK_AS_MUTE = "mark_as_mute";
    String MARK_AS_UNMUTE = "mark_as_unmute";
    String MARK_AS_READ = "mark_as_read";
    String MARK_AS_UNREAD = "mark_as_unread";
    String REMOVE = "remove";
    String UNSUBSCRIBE_CHANNEL = "unSubscribe_channel";
}
