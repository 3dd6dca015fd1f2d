package app.ui.binding;

import com.valrenex.chatim.model.UserInfo;

import java.util.List;

/**
 * Hears new friend requests (their senders' ids), friend list changes (the friends' ids) and
 * friends whose info changed (an alias set).
 */
public interface FriendUpdateListener {
    void onFriendRequestUpdate(List<String> requests);

    void onFriendListUpdate(List<String> accepts);

    default void onUserInfoUpdate(List<UserInfo> users) {
    }
}
