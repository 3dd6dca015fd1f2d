/*
 * Keeps a sorted conversation list and the latest connection status as LiveData for the screen.
 * The constructor registers it with ChatManager for message and connection events and onCleared
 * removes both, so events stop once the ViewModel is cleared. Message loads and unread-count
 * changes call loadConversationList, which asks ChatManager for the conversations of types and
 * lines and publishes them sorted by ORDER. The loading flag, cleared by either answer or by
 * resetLoadState, keeps calls from overlapping.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The conversation list of the given types and lines, pinned ones first, then the newest first.
 * It reloads when messages arrive or the unread count changes, and passes on connection statuses.
 */
public class ConversationViewModel extends ViewModel implements MessageListener, ConnectionStatusListener {
    /**
     * Negating top and timestamp turns both ascending comparisons into descending ones: top 1
     * sorts before top 0, and among equal tops, timestamp 200 sorts before 100.
     */
    public static final Comparator<ConversationInfo> ORDER = Comparator
        .comparingInt((ConversationInfo info) -> -info.top).thenComparingLong(info -> -info.timestamp);

    public final List<Conversation.ConversationType> types;
    public final List<Integer> lines;
    public final MutableLiveData<List<ConversationInfo>> conversationListLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> connectionStatusLiveData = new MutableLiveData<>();
    public boolean loading;
    public boolean forceReload;

    public ConversationViewModel(List<Conversation.ConversationType> types, List<Integer> lines) {
        this.types = types;
        this.lines = lines;
        ChatManager.getInstance().addMessageListener(this);
        ChatManager.getInstance().addOnConnectionStatusChangeListener(this);
    }

    public LiveData<List<ConversationInfo>> conversationListLiveData() {
        return conversationListLiveData;
    }

    public LiveData<Integer> connectionStatusLiveData() {
        return connectionStatusLiveData;
    }

    public void setForceReload(boolean forceReload) {
        this.forceReload = forceReload;
    }

    public void resetLoadState() {
        loading = false;
    }

    /** A load already running is not started again unless a reload is forced. */
    public void loadConversationList() {
        // forceReload lets exactly one call pass a running load, because it is cleared right
        // after.
        if (loading && !forceReload) return;
        loading = true;
        forceReload = false;
        ChatManager.getInstance().getConversations(types, lines, new ConversationListCallback() {
            @Override
            public void onConversations(List<ConversationInfo> conversations) {
                // Sorting a copy leaves the list handed to the callback unchanged.
                List<ConversationInfo> sorted = new ArrayList<>(conversations);
                sorted.sort(ORDER);
                // setValue throws off the main thread, so this answer has to arrive there.
                conversationListLiveData.setValue(sorted);
                loading = false;
            }

            @Override
            public void onError(int errorCode) {
                // On error the last published list stays and the code is dropped; only the flag is
                // reset, so a later call can load again.
                loading = false;
            }
        });
    }

    /** Deletes the conversation's messages on the IM server. */
    public void clearMessages(Conversation conversation) {
        ChatManager.getInstance().deleteConversation(conversation, null);
    }

    /** Has the IM client read the conversation again and tell its listeners. */
    public void reloadConversation(Conversation conversation) {
        ChatManager.getInstance().updateConversation(conversation, true);
    }

    public void setSilent(Conversation conversation, boolean silent) {
        ChatManager.getInstance().setConversationSilent(conversation, silent);
    }

    @Override
    public void onMessagesLoaded(List<Message> messages) {
        loadConversationList();
    }

    @Override
    public void onCountChanged(int count) {
        loadConversationList();
    }

    @Override
    public void onConnectionChanged(int status) {
        // postValue works from any thread; statuses posted before the main thread runs collapse to
        // the latest one.
        connectionStatusLiveData.postValue(status);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        ChatManager.getInstance().removeMessageListener(this);
        ChatManager.getInstance().removeOnConnectionStatusChangeListener(this);
    }
}
