package app.ui.binding;

import java.util.List;

/** Hears new friend requests (their senders' ids) and friend list changes (the friends' ids). */
public interface FriendUpdateListener {
    void onFriendRequestUpdate(List<String> requests);

    void onFriendListUpdate(List<String> accepts);
}
