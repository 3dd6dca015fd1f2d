/*
 * Binds the chat_input layout, a LinearLayout root with an EditText and a send ImageButton.
 * inflate creates the views and hands the root to bind, which resolves each child by ID and throws
 * naming the first one that is absent. Here the text field is checked before the send button, so
 * when both are missing, input_text is the ID reported.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public final class ChatInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final ImageButton sendButton;

    public ChatInputBinding(@NonNull LinearLayout rootLayout1, @NonNull EditText inputText,
                            @NonNull ImageButton sendButton) {
        this.rootLayout = rootLayout1;
        this.inputText = inputText;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attach) {
        // attachToRoot is false so the inflated root itself is returned. The manual addView
        // attaches it only on request and then needs a non-null parent.
        View root = inflater.inflate(com.ixlatro.base.kit.ResourcesKit.Layout.chat_input, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatInputBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it names the view that was not found.
        int id;
        // A missing child view breaks out to the error below, which reports its ID.
        missingId: {
            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.input_text;
            EditText inputText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.send_button;
            ImageButton sendButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ChatInputBinding((LinearLayout) rootView, inputText, sendButton);
        }
        // For example, if input_text is absent, id still equals ViewIds.input_text and the message
        // carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
