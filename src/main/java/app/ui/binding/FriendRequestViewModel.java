/*
 * Android ViewModel that hands friends, friend requests, counts, groups and per-friend settings to
 * the UI as LiveData, backed by the chat client singleton and two HTTP endpoints. It registers as
 * a friend-update listener when built and unregisters in onCleared. A friend-list update reloads
 * the friends, and a request update refreshes the count. The friends, requests and count LiveData
 * are created lazily by their getters, so methods that post into them depend on the getter having
 * run. One-shot operations each return a new LiveData that their callback fills.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ixlatro.base.kit.net.base.StatusResult;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.FriendRequest;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.model.GroupSearchResult;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class FriendRequestViewModel extends ViewModel implements FriendUpdateListener {
    /**
     * Created by getFriends; loadFriends posts into it only once it exists.
     */
    public MutableLiveData<List<UserItemData>> friendsLiveData;
    /**
     * Created by getRequests. loadFriendRequests posts into it without a null check, so
     * getRequests or loadNewFriends must run first.
     */
    public MutableLiveData<List<UserItemData>> requestsLiveData;
    /**
     * Created by getFriendCountLiveData. onFriendRequestUpdate and postFriendCount skip it while
     * it is null, but updateFriendCount requires it.
     */
    public MutableLiveData<Integer> friendCountLiveData;
    public final MutableLiveData<List<GroupInfo>> groupsLiveData = new MutableLiveData<>();
    /** Favourite contacts, shown above the others; the IM client keeps none yet, so nothing is posted. */
    public final MutableLiveData<List<UserItemData>> filteredContactsLiveData = new MutableLiveData<>();
    /**
     * Number of friend-list loads in flight. loadFriends returns at once while it is above zero.
     */
    public AtomicInteger loadingCount = new AtomicInteger(0);

    public FriendRequestViewModel() {
        // Matched by the removal in onCleared, which drops this listener from the client.
        ChatManager.getInstance().addFriendUpdateListener(this);
    }

    @Override
    public void onFriendRequestUpdate(List<String> requests) {
        if (friendCountLiveData != null) {
            // setValue is only legal on the main thread, so this depends on the listener being
            // called there.
            friendCountLiveData.setValue(getFriendCount());
        }
    }

    @Override
    public void onFriendListUpdate(List<String> accepts) {
        // Subject to loadFriends' in-flight check: an update that arrives during a load starts no
        // new load.
        loadFriends();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        ChatManager.getInstance().removeFriendUpdateListener(this);
    }

    /**
     * Posts fromId to the accept endpoint. An error becomes a StatusResult with its code and
     * message, so the observer gets one value either way, through setValue on the callback's
     * thread.
     */
    public MutableLiveData<StatusResult> acceptRequest(String fromId) {
        final MutableLiveData<StatusResult> liveData = new MutableLiveData();
        Map<String, Object> params = new HashMap();
        params.put("fromId", fromId);

        OkHttpHelper.post2(AudioConfig.baseUrl + "/friend/accept-request", params, new AbstractApiCallback<StatusResult>() {
            @Override
            public void onError(int code, String msg) {
                liveData.setValue(new StatusResult(code, msg));
            }

            @Override
            public void onSuccess(StatusResult data) {
                liveData.setValue(data);
            }
        });

        return liveData;
    }

    public void refreshFriends() {
        // Only asks the client to sync; this method posts nothing itself.
        ChatManager.getInstance().syncFriendList();
    }

    /**
     * Every call starts a load, and the returned LiveData is filled when the load finishes.
     */
    public MutableLiveData<List<UserItemData>> getFriends() {
        if (friendsLiveData == null) {
            friendsLiveData = new MutableLiveData();
        }
        loadFriends();
        return friendsLiveData;
    }

    public LiveData<CodeResult<Boolean>> createSingleConversation(String userId) {
        final MutableLiveData<CodeResult<Boolean>> liveData = new MutableLiveData<>();
        // On success, a Single conversation for userId is recorded before code 0 is posted; a
        // failure posts the error code.
        ChatManager.getInstance().prepareSingleConversation(userId, new OperationCallback() {
            @Override
            public void onSuccess() {
                ChatManager.getInstance().updateConversation(
                    new Conversation(Conversation.ConversationType.Single, userId, 0), true
                );
                liveData.postValue(new CodeResult(0));
            }

            @Override
            public void onFailure(int errorCode) {
                liveData.postValue(new CodeResult(errorCode));
            }
        });
        return liveData;
    }

    /**
     * Only creates the LiveData; filling it is up to loadFriendRequests.
     */
    public MutableLiveData<List<UserItemData>> getRequests() {
        if (requestsLiveData == null) {
            requestsLiveData = new MutableLiveData();
        }
        return requestsLiveData;
    }

    public MutableLiveData<Integer> getFriendCountLiveData() {
        if (friendCountLiveData == null) {
            friendCountLiveData = new MutableLiveData();
        }
        // The current count is set synchronously each time the getter runs.
        int count = getFriendCount();
        friendCountLiveData.setValue(count);
        return friendCountLiveData;
    }

    public List<UserInfo> getCachedFriends(boolean forceRefresh) {
        return ChatManager.getInstance().getFriendList(forceRefresh);
    }

    public String getDisplayName(String userId) {
        return ChatManager.getInstance().getUserDisplayName(userId);
    }

    public List<FriendRequest> getPendingRequests() {
        return ChatManager.getInstance().getFriendRequests(true);
    }

    public List<String> getFriendIds(boolean forceRefresh) {
        return ChatManager.getInstance().getFriendIdList(forceRefresh);
    }

    /** The received friend requests still waiting for an answer. */
    public int getNewFriendCount() {
        // Counts the entries with status 0; an empty list gives 0.
        int pending = 0;
        for (FriendRequest request : getPendingRequests()) {
            if (request.status == 0) pending++;
        }
        return pending;
    }

    public int getFriendCount() {
        return ChatManager.getInstance().getFriendCount();
    }

    /**
     * Same result handling as acceptRequest, with targetId and reason in the request body.
     */
    public MutableLiveData<StatusResult> sendRequest(String targetId, String reason) {
        final MutableLiveData<StatusResult> liveData = new MutableLiveData();
        Map<String, Object> params = new HashMap();
        params.put("targetId", targetId);
        params.put("reason", reason);

        OkHttpHelper.post2(AudioConfig.baseUrl + "/friend/send-request", params, new AbstractApiCallback<StatusResult>() {
            @Override
            public void onError(int code, String msg) {
                liveData.setValue(new StatusResult(code, msg));
            }

            @Override
            public void onSuccess(StatusResult data) {
                liveData.setValue(data);
            }
        });

        return liveData;
    }

    public boolean isFriend(String userId) {
        return ChatManager.getInstance().isFriend(userId);
    }

    /** Only the company's admin account is verified: the IM client keeps no other verification. */
    public boolean isVerified(String userId) {
        return StringUtil.isSame(userId, AudioConfig.adminUserId);
    }

    public boolean isBlocked(String friendId) {
        return ChatManager.getInstance().isBlocked(friendId);
    }

    public boolean isMuted(String friendId) {
        return ChatManager.getInstance().isMuted(friendId);
    }

    /**
     * Uses postValue, so it can run on the work handler, as postFriendCount arranges.
     */
    public final void updateFriendCount() {
        int count = getFriendCount();
        friendCountLiveData.postValue(count);
    }

    public void loadFriends() {
        // Skip while a previous load is still running
        if (loadingCount.get() > 0) return;

        loadingCount.incrementAndGet();
        // Both callbacks decrement the counter, so a failed load does not block later loads. A
        // success with null friends, or before getFriends has run, posts nothing.
        ChatManager.getInstance().loadFriendList(false, new UserListLoadCallback() {
            @Override
            public void onSuccess(List<UserInfo> friends) {
                if (friendsLiveData != null && friends != null) {
                    List<UserItemData> userItems = UserItemData.fromUsers(friends);
                    friendsLiveData.postValue(userItems);
                }
                loadingCount.decrementAndGet();
            }

            @Override
            public void onFailure(int errorCode) {
                loadingCount.decrementAndGet();
            }
        });
    }

    /**
     * Read-only view of the same LiveData as the public field.
     */
    public LiveData<List<UserItemData>> filteredContactsData() {
        return filteredContactsLiveData;
    }

    /** The received requests, into getRequests(). */
    public void loadNewFriends() {
        // getRequests runs first so that requestsLiveData exists before loadFriendRequests posts
        // into it.
        getRequests();
        loadFriendRequests();
    }

    /** The groups the user is in (each group's name holds the empty keyword). */
    public void loadGroups() {
        // The search runs synchronously on the calling thread, and setValue then requires that
        // thread to be the main thread. Each call replaces the whole list.
        List<GroupInfo> groups = new ArrayList<>();
        for (GroupSearchResult result : ChatManager.getInstance().searchGroups("")) groups.add(result.groupInfo);
        groupsLiveData.setValue(groups);
    }

    public void loadFriendRequests() {
        ChatManager.getInstance().loadFriendRequestIds(new IdListCallback() {
            @Override
            public void onSuccess(List<String> requestIds) {
                // A null or empty id list posts an empty list, so the UI clears instead of keeping
                // old requests.
                if (requestIds == null || requestIds.isEmpty()) {
                    requestsLiveData.postValue(new ArrayList());
                    return;
                }
                // User details are fetched on the client's work handler and posted back with
                // postValue.
                ChatManager.getInstance().getWorkHandler().post(() -> {
                    loadUserInfos(requestIds);
                });
            }

            // A failure posts nothing, so observers keep the previous list.
            @Override
            public void onFailure(int errorCode) {
            }

            private void loadUserInfos(List<String> requestIds) {
                List<UserInfo> users = ChatManager.getInstance().getUserInfos(requestIds, null);
                // A null user list posts nothing.
                if (users != null) {
                    List<UserItemData> userItems = UserItemData.fromUserList(users, true);
                    requestsLiveData.postValue(userItems);
                }
            }
        });
    }

    /**
     * Does nothing until getFriendCountLiveData has created the LiveData, which updateFriendCount
     * needs.
     */
    public void postFriendCount() {
        if (friendCountLiveData != null) {
            ChatManager.getInstance().getWorkHandler().post(() -> {
                updateFriendCount();
            });
        }
    }

    public MutableLiveData<List<UserInfo>> searchUsers(String keyword, ChatManager.SearchType searchType, int pageSize) {
        final MutableLiveData<List<UserInfo>> result = new MutableLiveData();

        ChatManager.getInstance().searchUser(keyword, searchType, pageSize, new UserListCallback() {
            @Override
            public void onCountChanged(int count) {
                result.setValue(null);
            }

            @Override
            public void onUsersLoaded(List<UserInfo> users) {
                result.setValue(users);
            }
        });

        return result;
    }

    /**
     * Posts CodeResult 0 on success or the client's error code, through postValue, so any callback
     * thread works.
     */
    public LiveData<CodeResult<Boolean>> setFriendBlocked(String friendId, boolean blocked) {
        final MutableLiveData<CodeResult<Boolean>> result = new MutableLiveData<>();

        ChatManager.getInstance().setBlocked(friendId, blocked, new OperationCallback() {
            @Override
            public void onSuccess() {
                result.postValue(new CodeResult(0));
            }

            @Override
            public void onFailure(int errorCode) {
                result.postValue(new CodeResult(errorCode));
            }
        });

        return result;
    }

    /**
     * Same result shape as setFriendBlocked, for the mute setting.
     */
    public LiveData<CodeResult<Boolean>> setMuted(String friendId, boolean muted) {
        final MutableLiveData<CodeResult<Boolean>> result = new MutableLiveData<>();

        ChatManager.getInstance().setMuted(friendId, muted, new OperationCallback() {
            @Override
            public void onSuccess() {
                result.postValue(new CodeResult(0));
            }

            @Override
            public void onFailure(int errorCode) {
                result.postValue(new CodeResult(errorCode));
            }
        });
        return result;
    }

    /**
     * Unlike the block and mute calls, this uses setValue, so the callback must arrive on the main
     * thread.
     */
    public MutableLiveData<CodeResult<Integer>> setRemark(String friendId, String remark) {
        final MutableLiveData<CodeResult<Integer>> result = new MutableLiveData<>();

        ChatManager.getInstance().setFriendAlias(friendId, remark, new OperationCallback() {
            @Override
            public void onSuccess() {
                result.setValue(new CodeResult(0));
            }

            @Override
            public void onFailure(int errorCode) {
                result.setValue(new CodeResult(errorCode));
            }
        });
        return result;
    }
}
