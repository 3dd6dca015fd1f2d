/*
 * Keeps a LiveData count of pending friend requests. It registers as ChatManager's friend listener
 * in the constructor and unregisters in onCleared. The count is either recounted from ChatManager
 * or taken from a callback's list.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valrenex.chatim.model.FriendRequest;
import com.valrenex.chatim.remote.ChatManager;

import java.util.List;

/** The main screen's count of friend requests still waiting for an answer. */
public class ActivityViewModel extends ViewModel implements FriendUpdateListener {
    public final MutableLiveData<Integer> newFriendCount = new MutableLiveData<>(0);

    public ActivityViewModel() {
        // Paired with the removal in onCleared, so the listener lives exactly as long as the view
        // model.
        ChatManager.getInstance().addFriendUpdateListener(this);
    }

    public LiveData<Integer> newFriendCountData() {
        return newFriendCount;
    }

    public int getUnreadCount() {
        return newFriendCount.getValue();
    }

    public void refresh() {
        int pending = 0;
        // Counts requests whose status is 0: statuses [0, 1, 0] give 2.
        for (FriendRequest request : ChatManager.getInstance().getFriendRequests(true)) {
            if (request.status == 0) pending++;
        }
        // setValue works only on the main thread, unlike postValue.
        newFriendCount.setValue(pending);
    }

    @Override
    public void onFriendRequestUpdate(List<String> requests) {
        // Takes the list's size as the count as given, without checking any status.
        newFriendCount.setValue(requests.size());
    }

    @Override
    public void onFriendListUpdate(List<String> accepts) {
        refresh();
    }

    @Override
    protected void onCleared() {
        ChatManager.getInstance().removeFriendUpdateListener(this);
    }
}
