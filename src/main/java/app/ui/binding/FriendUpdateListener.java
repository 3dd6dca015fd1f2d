/*
 * The contract through which ChatManager tells a registered listener about friend requests, friend
 * list changes and changed user profiles.
 */
package app.ui.binding;

import com.valrenex.chatim.model.UserInfo;

import java.util.List;

/**
 * Hears new friend requests (their senders' ids), friend list changes (the friends' ids) and
 * users whose info changed (a friend's alias set, the user's own info changed).
 */
public interface FriendUpdateListener {
    void onFriendRequestUpdate(List<String> requests);

    void onFriendListUpdate(List<String> accepts);

    /**
     * Empty by default, so a listener that only tracks friends need not implement it.
     */
    default void onUserInfoUpdate(List<UserInfo> users) {
    }
}
