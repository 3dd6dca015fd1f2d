/*
 * Runs searches over a set of item providers on a background HandlerThread and publishes hits to
 * results on the main thread. search records the keyword and queues searchAll, which asks each
 * provider in turn and posts one SearchSection per provider with hits. A last posted step
 * publishes null when nothing matched and clears lastKeyword. searchMessages uses the same thread
 * for one message query.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.remote.ChatManager;

import java.util.List;

public class SearchViewModel extends LifecycleViewModel {

    public MutableLiveData<SearchSection> results = new MutableLiveData<>();

    public Handler searchHandler;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view model,
     * which is where result steps run.
     */
    public Handler mainHandler = new Handler();

    public SearchViewModel() {
        startSearchThread();
    }

    public MutableLiveData<SearchSection> getResults() {
        return results;
    }

    public final void startSearchThread() {
        if (searchHandler == null) {
            HandlerThread searchThread = new HandlerThread("search");
            searchThread.start();
            searchHandler = new Handler(searchThread.getLooper());
        }
    }

    /** Ends the search thread when the view model is cleared. */
    @Override
    public void release() {
        // quitSafely lets tasks already due finish and drops later ones; startSearchThread will
        // not make a new thread afterwards since searchHandler stays set.
        searchHandler.getLooper().quitSafely();
    }

    public final void postResult(ItemProvider provider, List<Object> itemList, String key) {
        SearchSection item = new SearchSection(provider, itemList, key);
        results.setValue(item);
    }

    public final void postNoResult() {
        results.setValue(null);
    }

    public final void searchAll(String key, List<ItemProvider> itemProviderList) {
        boolean hasResult = false;
        for (ItemProvider provider : itemProviderList) {
            List itemList = provider.search(key);
            if (itemList != null && !itemList.isEmpty()) {
                hasResult = true;
                mainHandler.post(() -> postResult(provider, itemList, key));
            }
        }
        final boolean found = hasResult;
        mainHandler.post(() -> {
            // Only the run for the latest keyword ends the search: if another search began
            // meanwhile, lastKeyword differs and neither the empty result nor the reset happens.
            if (key.equals(lastKeyword)) {
                if (!found) {
                    postNoResult();
                }
                lastKeyword = null;
            }
        });
    }

    public String lastKeyword;

    public void search(String key, List<ItemProvider> itemList) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // A repeat of the pending keyword is dropped; lastKeyword is cleared only by the final
        // main-thread step, so searching ab twice before the first run ends queues one search.
        if (lastKeyword != null && lastKeyword.equals(key)) {
            return;
        }
        lastKeyword = key;
        searchHandler.post(() -> searchAll(key, itemList));
    }

    public static void queryMessages(Conversation conversation, String key, MutableLiveData<List<Message>> resultLiveData) {
        List<Message> resultList = ChatManager.getInstance().findMessages(conversation, key, true, 100, 0, null);
        // postValue is needed because this runs on the search thread.
        resultLiveData.postValue(resultList);
    }

    public LiveData<List<Message>> searchMessages(Conversation conversation, String key) {
        MutableLiveData<List<Message>> resultLiveData = new MutableLiveData<>();
        searchHandler.post(() -> queryMessages(conversation, key, resultLiveData));
        return resultLiveData;
    }
}
