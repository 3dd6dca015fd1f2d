package app.ui.binding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valrenex.chatim.model.FriendRequest;
import com.valrenex.chatim.remote.ChatManager;

import java.util.List;

/** The friend requests the user received, posted again whenever they change. */
public class FriendRequestLiveData extends ViewModel implements FriendUpdateListener {
    public final MutableState<List<FriendRequest>> friendRequests = new MutableState<>();
    /** Groups that changed; the IM client has no group-update listener yet to fill it. */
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
