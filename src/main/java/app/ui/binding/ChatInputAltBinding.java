/*
 * Holds typed references to a chat input row built from the chat_input_alt layout: a LinearLayout
 * root with a send ImageButton and an EditText. The inflate methods create the view tree and pass
 * its root to bind. bind looks up the children by ID, send button first and then the text field.
 * It builds the binding only when both are found; otherwise it throws with the resource name of
 * the first missing ID.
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

public final class ChatInputAltBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageButton sendButton;

    @NonNull
    public final EditText inputText;

    /**
     * Takes views that bind has already found and stores them as given, so anyone calling it
     * directly must pass the views of this layout.
     */
    public ChatInputAltBinding(@NonNull LinearLayout rootLayout1, @NonNull ImageButton sendButton,
                               @NonNull EditText inputText) {
        this.rootLayout = rootLayout1;
        this.sendButton = sendButton;
        this.inputText = inputText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChatInputAltBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatInputAltBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attach) {
        // The parent is passed only so the root's layout params are resolved against it. Attaching
        // is done by hand below, so a non-null parent is needed whenever attach is true.
        View root = inflater.inflate(com.ixlatro.base.kit.ResourcesKit.Layout.chat_input_alt, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatInputAltBinding bind(@NonNull View rootView) {
        int id;
        // A missing child view breaks out to the error below, which reports its ID.
        missingId: {
            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.send_button;
            ImageButton sendButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.edit_text;
            EditText inputText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a layout whose root is not a LinearLayout
            // throws ClassCastException here.
            return new ChatInputAltBinding((LinearLayout) rootView, sendButton, inputText);
        }
        // id still holds the ID whose lookup failed. For example, with no EditText it is
        // edit_text, and that resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
