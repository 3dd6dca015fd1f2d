package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * Binds chat_input_alt. Unlike ChatInputBinding, the text field here uses the edit_text ID and the
 * button is checked first.
 */
public final class ChatInputAltBinding implements LayoutBinding {
    @NeverNull
    public final LinearLayout rootLayout;

    @NeverNull
    public final ImageButton sendButton;

    @NeverNull
    public final EditText inputText;

    public ChatInputAltBinding(@NeverNull LinearLayout rootLayout1, @NeverNull ImageButton sendButton,
                               @NeverNull EditText inputText) {
        this.rootLayout = rootLayout1;
        this.sendButton = sendButton;
        this.inputText = inputText;
    }

    @Override
    @NeverNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NeverNull
    public static ChatInputAltBinding inflate(@NeverNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are left unresolved.
        return inflate(inflater, null, false);
    }

    @NeverNull
    public static ChatInputAltBinding inflate(@NeverNull LayoutInflater inflater,
                                              @MaybeNull ViewGroup parent, boolean attach) {
        // Inflates without attaching so that bind() receives the layout root itself.
        View root = inflater.inflate(com.ixlatro.base.kit.ResourcesKit.Layout.chat_input_alt, parent, false);
        if (attach) {
            // When attach is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NeverNull
    public static ChatInputAltBinding bind(@NeverNull View rootView) {
        int id;
        // A missing child view breaks out to the error below, which reports its ID.
        missingId: {
            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.send_button;
            ImageButton sendButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.edit_text;
            EditText inputText = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            return new ChatInputAltBinding((LinearLayout) rootView, sendButton, inputText);
        }
        // The id here is the one whose lookup returned null, because each step reassigns it before
        // its check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
