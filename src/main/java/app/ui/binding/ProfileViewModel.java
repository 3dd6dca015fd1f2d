/*
 * The name and avatar fields are plain observable holders that the layout reads and writes. The
 * load and save calls each return a new LiveData that receives a single value, so the caller must
 * observe the returned object rather than a field. Calling either method again creates a separate
 * LiveData and leaves earlier ones untouched.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import com.ixlatro.base.base.BaseViewModel2;
import com.ixlatro.base.kit.net.base.StatusResult;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

/** View model of the profile editor: the name and avatar url its layout binds; loads a user and saves a friend's alias. */
public class ProfileViewModel extends BaseViewModel2 {
    private final ObservableField<String> name = new ObservableField<>();
    private final ObservableField<String> avatar = new ObservableField<>();

    public ObservableField<String> getName() {
        return name;
    }

    public ObservableField<String> getAvatar() {
        return avatar;
    }

    /** The user's profile from the IM client (refresh asks the server again). */
    public LiveData<UserInfo> loadUserInfo(String userId, boolean refresh) {
        MutableLiveData<UserInfo> result = new MutableLiveData<>();
        // The IM client is called right away on the caller's thread; postValue then delivers its
        // answer to observers on the main thread.
        result.postValue(ChatManager.getInstance().getUserInfo(userId, refresh));
        return result;
    }

    /** Saves the friend's alias through the IM client; the answer's code is 0 on success, else the error code. */
    public LiveData<StatusResult> saveAlias(String userId, String alias) {
        MutableLiveData<StatusResult> result = new MutableLiveData<>();
        // The callback answers once and fills only the LiveData created for this call.
        ChatManager.getInstance().setFriendAlias(userId, alias, new OperationCallback() {
            @Override
            public void onSuccess() {
                // setValue needs the main thread, so this relies on the IM client calling back
                // there.
                result.setValue(new StatusResult(0));
            }

            @Override
            public void onFailure(int errorCode) {
                // The message is just the error code as text, so code 7 gives the message "7".
                result.setValue(new StatusResult(errorCode, String.valueOf(errorCode)));
            }
        });
        return result;
    }
}
