package app.ui.binding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valrenex.chatim.model.FriendRequest;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.List;

/** The friend requests the user received, posted again whenever they change; and the user's profiles and settings. */
public class FriendRequestLiveData extends ViewModel implements FriendUpdateListener {
    public final MutableState<List<FriendRequest>> friendRequests = new MutableState<>();
    /** Groups that changed (as GroupItems); nothing fills it yet. */
    public final MutableState<List<GroupItem>> groupItems = new MutableState<>();

    public FriendRequestLiveData() {
        ChatManager.getInstance().addFriendUpdateListener(this);
    }

    public LiveData<List<FriendRequest>> getFriendRequestList() {
        return friendRequests;
    }

    public LiveData<List<GroupItem>> groupData() {
        return groupItems;
    }

    public String getCurrentUserId() {
        return ChatManager.getInstance().getUserId();
    }

    public UserInfo getUserInfo(String uid, boolean refresh) {
        return ChatManager.getInstance().getUserInfo(uid, refresh);
    }

    /** The users' profiles, each with its alias in the group. */
    public static List<UserInfo> getUsersByIds(List<String> uids, String groupId) {
        return ChatManager.getInstance().getUserInfos(uids, groupId);
    }

    /** The user's setting of a scope for the group (null when unset). */
    public String getGroupConfig(int scope, String groupId) {
        return ChatManager.getInstance().getUserSetting(scope, groupId);
    }

    public void setGroupConfig(int scope, String groupId, String value) {
        ChatManager.getInstance().setUserSetting(scope, groupId, value, null);
    }

    @Override
    public void onFriendRequestUpdate(List<String> requests) {
        friendRequests.setState(ChatManager.getInstance().getFriendRequests(true));
    }

    @Override
    public void onFriendListUpdate(List<String> accepts) {
        friendRequests.setState(ChatManager.getInstance().getFriendRequests(true));
    }

    @Override
    protected void onCleared() {
        ChatManager.getInstance().removeFriendUpdateListener(this);
    }
}
