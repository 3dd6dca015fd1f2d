/*
 * Turns the IM client's profile-change events into LiveData for the screen, and passes profile and
 * user-id lookups straight to ChatManager. The listener is registered when the model is built and
 * removed when the model is cleared.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.List;

/** Users whose profiles changed, as the IM client tells them (until the model is cleared). */
public class UserInfoViewModel extends ViewModel {
    public final MutableLiveData<List<UserInfo>> userInfos = new MutableLiveData<>();
    /**
     * Only profile updates reach userInfos; friend request and friend list updates are received
     * and ignored.
     */
    private final FriendUpdateListener userListener = new FriendUpdateListener() {
        @Override
        public void onFriendRequestUpdate(List<String> requests) {
        }

        @Override
        public void onFriendListUpdate(List<String> accepts) {
        }

        @Override
        public void onUserInfoUpdate(List<UserInfo> users) {
            // LiveData.setValue throws when called off the main thread, so ChatManager must
            // deliver this callback on the main thread.
            userInfos.setValue(users);
        }
    };

    public UserInfoViewModel() {
        ChatManager.getInstance().addFriendUpdateListener(userListener);
    }

    @Override
    protected void onCleared() {
        // Without this removal ChatManager would keep the listener after the screen is gone, and
        // through it this model and its LiveData.
        ChatManager.getInstance().removeFriendUpdateListener(userListener);
    }

    public LiveData<List<UserInfo>> userInfoLiveData() {
        return userInfos;
    }

    /** The user's profile from the IM client (refresh asks the server again). */
    public UserInfo getUserInfo(String uid, boolean refresh) {
        return ChatManager.getInstance().getUserInfo(uid, refresh);
    }

    public String getUserId() {
        return ChatManager.getInstance().getUserId();
    }
}
