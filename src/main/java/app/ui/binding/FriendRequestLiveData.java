/*
 * Keeps a screen's view of the signed-in user's friend requests and profiles in LiveData, and
 * passes profile and setting calls through to the ChatManager singleton. The constructor registers
 * this object as a friend update listener and onCleared removes it, so events arrive only while
 * the ViewModel lives. Friend events refill friendRequests from the client. User info events and
 * refreshed fetches fill userList. modifyMyInfo hands each caller its own LiveData, and
 * uploadPortrait builds on it by relaying that outcome into the shared portraitResult.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valrenex.chatim.model.FriendRequest;
import com.valrenex.chatim.model.ModifyMyInfoEntry;
import com.valrenex.chatim.model.ModifyMyInfoType;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.Collections;
import java.util.List;

/**
 * The friend requests the user received, posted again whenever they change; the user's profiles
 * and settings; and the user calls of a profile: users fetched afresh, the signed-in user's own
 * info changed, and the portrait set.
 */
public class FriendRequestLiveData extends ViewModel implements FriendUpdateListener {
    /**
     * Holds the whole request list as last read from the client, not the ids an event carries.
     */
    public final MutableLiveData<List<FriendRequest>> friendRequests = new MutableLiveData<>();
    /** Groups that changed (as GroupItems); nothing fills it yet. */
    public final MutableLiveData<List<GroupItem>> groupItems = new MutableLiveData<>();
    public final MutableLiveData<List<UserInfo>> userList = new MutableLiveData<>();
    /**
     * Code 0 with the portrait path on success; otherwise the error code, with that same code as
     * its text.
     */
    public final MutableLiveData<CodeResult<String>> portraitResult = new MutableLiveData<>();

    public FriendRequestLiveData() {
        // Pairs with the removal in onCleared, so the client stops calling this object once the
        // ViewModel is cleared.
        ChatManager.getInstance().addFriendUpdateListener(this);
    }

    public LiveData<List<FriendRequest>> getFriendRequestList() {
        return friendRequests;
    }

    public LiveData<List<GroupItem>> groupData() {
        return groupItems;
    }

    public String getUserId() {
        return ChatManager.getInstance().getUserId();
    }

    /** Users fetched with refresh, each time as a list. */
    public LiveData<List<UserInfo>> getUserList() {
        return userList;
    }

    public LiveData<CodeResult<String>> getPortraitResult() {
        return portraitResult;
    }

    /** The user as the IM client knows it; with refresh, it is also posted to getUserList. */
    public UserInfo fetchUserInfo(String uid, boolean refresh) {
        UserInfo info = ChatManager.getInstance().getUserInfo(uid, refresh);
        // postValue rather than setValue lets this run off the main thread; a null result, or a
        // call without refresh, leaves userList untouched.
        if (refresh && info != null) userList.postValue(Collections.singletonList(info));
        return info;
    }

    /** Changes the signed-in user's info; on success the changed user is posted to getUserList. */
    public LiveData<CodeResult<Boolean>> modifyMyInfo(List<ModifyMyInfoEntry> entries) {
        // A new LiveData per call, so each caller sees only its own outcome.
        MutableLiveData<CodeResult<Boolean>> result = new MutableLiveData<>();
        ChatManager.getInstance().modifyMyInfo(entries, new ChatCallback() {
            @Override
            public void onSuccess() {
                // Reads the signed-in user afresh with refresh true, which also posts the changed
                // profile to userList.
                fetchUserInfo(getUserId(), true);
                result.setValue(new CodeResult<>(0, true));
            }

            @Override
            public void onError(int errorCode) {
                result.setValue(new CodeResult<>(errorCode, false));
            }
        });
        return result;
    }

    /**
     * Sets the picture at path as the signed-in user's portrait (the IM client keeps media where it
     * is given, so the path is the portrait); getPortraitResult gets the path, or the error.
     */
    public void uploadPortrait(String path) {
        // observeForever needs no lifecycle owner, so the observer stays on the LiveData that
        // modifyMyInfo returned for this call. Example: a failure with code 5 becomes
        // CodeResult(5, "5") in portraitResult.
        modifyMyInfo(Collections.singletonList(new ModifyMyInfoEntry(ModifyMyInfoType.Modify_Portrait, path))).observeForever(result ->
            portraitResult.setValue(result.isSuccess() ? new CodeResult<>(0, path) : new CodeResult<>(result.code, String.valueOf(result.code))));
    }

    public String getCurrentUserId() {
        return getUserId();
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
        // A null callback means the outcome of the write is not reported to anyone.
        ChatManager.getInstance().setUserSetting(scope, groupId, value, null);
    }

    @Override
    public void onFriendRequestUpdate(List<String> requests) {
        // Both friend events ignore the ids they carry and re-read the full request list from the
        // client with refresh true.
        friendRequests.setValue(ChatManager.getInstance().getFriendRequests(true));
    }

    @Override
    public void onFriendListUpdate(List<String> accepts) {
        friendRequests.setValue(ChatManager.getInstance().getFriendRequests(true));
    }

    /** A user's info changed (a friend's alias set, the user's own info): posted to getUserList, which the open profile shows. */
    @Override
    public void onUserInfoUpdate(List<UserInfo> users) {
        // setValue is allowed only on the main thread, so this listener call has to arrive there.
        userList.setValue(users);
    }

    @Override
    protected void onCleared() {
        ChatManager.getInstance().removeFriendUpdateListener(this);
    }
}
