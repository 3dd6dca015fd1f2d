/*
 * Listens to ChatManager's connection status for the view model's lifetime and turns each callback
 * into a LiveData value.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valrenex.chatim.remote.ChatManager;

/** Tells when the IM login comes through (true) or is lost (false). */
public class AlertViewModel extends ViewModel implements ChatStatusListener {
    public final MutableLiveData<Object> loginState = new MutableLiveData<>();

    public AlertViewModel() {
        ChatManager.getInstance().addListener(this);
    }

    public LiveData<Object> loginStateLiveData() {
        return loginState;
    }

    @Override
    public void onOnline() {
        // postValue may be called from any thread. Posts made close together can merge, leaving
        // observers only the last state.
        loginState.postValue(true);
    }

    @Override
    public void onOffline() {
        loginState.postValue(false);
    }

    @Override
    protected void onCleared() {
        ChatManager.getInstance().removeListener(this);
    }
}
