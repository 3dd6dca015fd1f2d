package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * Binds the chat_input layout, which has a text field and a send button.
 */
public final class ChatInputBinding implements LayoutBinding {
    @NeverNull
    public final LinearLayout rootLayout;

    @NeverNull
    public final EditText inputText;

    @NeverNull
    public final ImageButton sendButton;

    public ChatInputBinding(@NeverNull LinearLayout rootLayout1, @NeverNull EditText inputText,
                            @NeverNull ImageButton sendButton) {
        this.rootLayout = rootLayout1;
        this.inputText = inputText;
        this.sendButton = sendButton;
    }

    @Override
    @NeverNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NeverNull
    public static ChatInputBinding inflate(@NeverNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are left unresolved.
        return inflate(inflater, null, false);
    }

    @NeverNull
    public static ChatInputBinding inflate(@NeverNull LayoutInflater inflater,
                                           @MaybeNull ViewGroup parent, boolean attach) {
        // Inflates without attaching, so the layout root is returned and later cast to
        // LinearLayout.
        View root = inflater.inflate(com.ixlatro.base.kit.ResourcesKit.Layout.chat_input, parent, false);
        if (attach) {
            // When attach is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NeverNull
    public static ChatInputBinding bind(@NeverNull View rootView) {
        int id;
        // A missing child view breaks out to the error below, which reports its ID.
        missingId: {
            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.input_text;
            EditText inputText = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.send_button;
            ImageButton sendButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the layout root is a LinearLayout.
            return new ChatInputBinding((LinearLayout) rootView, inputText, sendButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
