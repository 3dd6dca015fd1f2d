/*
 * Subclasses name the entry's title, request code and maximum count, map a picked item to a path,
 * and handle the result that comes back to their request code. activity and messageSender stay
 * null until the panel sets them.
 */
package app.ui.binding;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/**
 * An entry of the chat input's more panel. The panel attaches it to the conversation screen
 * (activity) and to what sends its messages (messageSender) before its {@link MenuAction} runs.
 */
public abstract class ChatExtension {
    public FragmentActivity activity;
    public ConversationController messageSender;

    public abstract int getMaxCount();

    public abstract int getRequestCode();

    public abstract String getTitle(Context context);

    public abstract String getPath(Context context, String item);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
