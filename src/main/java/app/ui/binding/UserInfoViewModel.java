package app.ui.binding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.List;

/** Users whose profiles changed; the IM client has no profile-update listener yet to fill it. */
public class UserInfoViewModel extends ViewModel {
    public final MutableState<List<UserInfo>> userInfos = new MutableState<>();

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
