package app.ui.binding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valrenex.chatim.remote.ChatManager;

/** Tells when the IM login comes through (true) or is lost (false). */
public class AlertViewModel extends ViewModel implements ChatStatusListener {
    public final MutableState<Object> loginState = new MutableState<>();

    public AlertViewModel() {
        ChatManager.getInstance().addListener(this);
    }

    public LiveData<Object> loginStateLiveData() {
        return loginState;
    }

    @Override
    public void onOnline() {
        loginState.postState(true);
    }

    @Override
    public void onOffline() {
        loginState.postState(false);
    }

    @Override
    protected void onCleared() {
        ChatManager.getInstance().removeListener(this);
    }
}
