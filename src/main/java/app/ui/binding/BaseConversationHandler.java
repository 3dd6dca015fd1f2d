/*
 * Base class for one action on a conversation. Subclasses supply the icon, title, sort order and
 * visibility. attach injects the fragment, activity, controller, conversation and router, and it
 * must run before launchActivity, launchActivityForResult or filterUngrantedPermissions, which use
 * the activity or the router. detach drops those references again.
 */
package app.ui.binding;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valrenex.chatim.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Handler of conversation interactive actions
 */
public abstract class BaseConversationHandler {

    public FragmentActivity activity;
    public Fragment fragment;
    public ConversationController controller;
    public int requestCode;
    public Conversation conversation;
    public ConversationRouter listener;

    public abstract int getIconRes();

    public abstract String getTitle(Context context);

    public abstract int getSortOrder();

    public abstract String buildTitle(final Context context, String title);

    /**
     * By default the action is hidden for every conversation, so a subclass must override this to
     * appear.
     */
    public boolean canShow(Conversation conversation) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        throw new IllegalStateException("show override this method");
    }

    public void attach(Fragment fragment, ConversationController controller, Conversation conversation, ConversationRouter listener, int requestCode) {
        // The activity comes from the fragment when attach runs, so it is null if the fragment has
        // no activity yet.
        this.activity = fragment.getActivity();
        this.fragment = fragment;
        this.controller = controller;
        this.conversation = conversation;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    public void detach() {
        activity = null;
        fragment = null;
        controller = null;
        conversation = null;
        listener = null;
    }

    public final void launchActivity(Intent intent) {
        activity.startActivity(intent);
    }

    public final void launchActivityForResult(Intent intent, int requestCode) {
        // 1 << 8 is 256, so codes 0 through 256 pass and -1 or 257 throw.
        if (requestCode < 0 || requestCode > (1 << 8))
            throw new IllegalArgumentException("request code should in [0, 256]");

        // Passes both the per-call code and the code given to attach to the router.
        listener.startActivityForResult(intent, requestCode, this.requestCode);
    }

   public String[] filterUngrantedPermissions(@NonNull String[] permissions) {
        List<String> requestList = new ArrayList<>();
        for (String permission : permissions) {
            // An empty input, or one where every permission is granted, yields an empty array.
            if (activity.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                requestList.add(permission);
            }
        }
        return requestList.toArray(new String[0]);
    }
}
