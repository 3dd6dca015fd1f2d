package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.List;

/** The logged-in user's profile for the mine tab. */
public class MineViewModel extends UserInfoViewModel {
    public String getUserId() {
        return ChatManager.getInstance().getUserId();
    }

    public UserInfo queryUserInfo(String uid, boolean refresh) {
        return ChatManager.getInstance().getUserInfo(uid, refresh);
    }

    /** Looks the user up on the IM client's work thread. */
    public LiveData<UserInfo> loadUserInfo(String uid, boolean refresh) {
        MutableLiveData<UserInfo> result = new MutableLiveData<>();
        ChatManager.getInstance().getWorkHandler().post(() -> result.postValue(queryUserInfo(uid, refresh)));
        return result;
    }

    public LiveData<List<UserInfo>> getUserListLiveData() {
        return userInfos;
    }
}
