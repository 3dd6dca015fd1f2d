/*
 * Wraps the activity as its base context, so the object can be passed wherever a Context is wanted
 * while also carrying the conversation for the rows. getContext and getActivity return the same
 * activity, and there is no other state.
 */
package com.ixlatro.base.kit.conversation;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import com.valrenex.chatim.model.Conversation;

/** What a chat row works in: the conversation screen (as a Context, which Glide loads for) and its conversation. */
public class ConversationContext extends ContextWrapper {
    private final FragmentActivity activity;
    public final Conversation conversation;

    public ConversationContext(FragmentActivity activity, Conversation conversation) {
        super(activity);
        this.activity = activity;
        this.conversation = conversation;
    }

    public Context getContext() {
        return activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }
}
