/*
 * Exposes the chat connection state as a LiveData boolean: the constructor subscribes to
 * ChatManager, online and offline callbacks post false or true from any thread, and release
 * unsubscribes.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import com.valrenex.chatim.remote.ChatManager;

public class ChatStatusViewModel extends LifecycleViewModel implements ChatStatusListener{
    public MutableLiveData<Boolean> status = new MutableLiveData<>();
    public ChatStatusViewModel(){
        ChatManager.getInstance().addListener(this);
    }
    @Override
    public void onOffline() {
        status.postValue(false);
    }

    @Override
    public void onOnline() {
        status.postValue(true);
    }

    @Override
    public void release() {
        ChatManager.getInstance().removeListener(this);
    }

    public MutableLiveData<Boolean> getStatus(){
        // getStatus seeds the current state with setValue, which LiveData only allows on the main
        // thread.
        boolean isOnline =  ChatManager.getInstance().isConnected();
        status.setValue(isOnline);
        return status;
    }
}
