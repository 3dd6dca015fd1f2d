/*
 * Keeps one process-wide instance that holds the application and the kit config, plus a static
 * ViewModelStore that nothing here clears, so view models taken from it live as long as the
 * process. getViewModel and getAppScopeViewModel each build a new ViewModelProvider over that one
 * store on every call. A provider returns the stored model when one already exists for the class,
 * so only the first call's factory ever creates a given class, and after that both methods hand
 * back the same object. setBlocked instead uses the activity's own store.
 */
package com.ixlatro.base.kit;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.valrenex.chatim.model.Conversation;

import java.util.Arrays;

import app.ui.binding.ChatKitConfig;
import app.ui.binding.ConversationViewModelFactory;
import app.ui.binding.FriendRequestViewModel;
import app.ui.binding.UiUtils;
import app.ui.binding.GroupApi;

/** The IM screens' shared parts: view models that live as long as the app, the app and the kit's settings. */
public class ChatUIKit {
    private static final ViewModelStore appScope = new ViewModelStore();
    private static final ChatUIKit instance = new ChatUIKit();
    private Application application;
    private ChatKitConfig config;

    public static ChatUIKit getInstance() {
        return instance;
    }

    /**
     * Must be called before the stored application is needed; calling it again replaces the stored
     * value.
     */
    public void init(Application application) {
        this.application = application;
    }

    /** The app server's group calls. */
    public GroupApi getGroupApi() {
        return GroupApi.getInstance();
    }

    public void setConfig(ChatKitConfig config) {
        this.config = config;
    }

    /** An app-wide conversation view model over single, group and channel conversations of line 0. */
    public static <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        // A new factory is built on every call, but it only creates a model when the store has
        // none of that class yet.
        return new ViewModelProvider(appScope, new ConversationViewModelFactory(Arrays.asList(Conversation.ConversationType.Single,
            Conversation.ConversationType.Group, Conversation.ConversationType.Channel), Arrays.asList(0))).get(modelClass);
    }

    public static <T extends ViewModel> T getAppScopeViewModel(Class<T> modelClass) {
        // NewInstanceFactory needs a no-argument constructor; it is used only when the store has
        // no model of that class yet.
        return new ViewModelProvider(appScope, new ViewModelProvider.NewInstanceFactory()).get(modelClass);
    }

    /** Blocks or unblocks the user through the contacts view model; a failure is shown with its code. */
    public static void setBlocked(FragmentActivity activity, String uid, boolean blocked) {
        // The view model comes from the activity's store, not the app store. The observer lives
        // only as long as the activity, and a success shows nothing.
        new ViewModelProvider(activity).get(FriendRequestViewModel.class).setFriendBlocked(uid, blocked).observe(activity, result -> {
            if (!result.isSuccess()) UiUtils.INSTANCE.showToast(activity, "操作失败: " + result.getCode());
        });
    }
}
