/*
 * Binds the layout ResourcesKit.Layout.textMessageRow, a MessageItemView root with a check box, a
 * view stub and one text view. inflate produces the view tree and passes it to bind, which
 * resolves the three children in order and throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.conversation.message.MessageItemView;

public final class TextMessageRowBinding implements ViewBinding {
    @NonNull
    public final MessageItemView rootView;

    @NonNull
    public final CheckBox checkBox;

    /**
     * The root again, stored under a second name.
     */
    @NonNull
    public final MessageItemView messageItem;

    @NonNull
    public final ViewStub viewStub;

    /**
     * Holds the view with id ResourcesKit.ViewIds.textName.
     */
    @NonNull
    public final TextView textView;

    public TextMessageRowBinding(@NonNull MessageItemView rootView,
            @NonNull CheckBox checkBox,
            @NonNull MessageItemView messageItem,
            @NonNull ViewStub viewStub,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.messageItem = messageItem;
        this.viewStub = viewStub;
        this.textView = textView;
    }

    @Override
    @NonNull
    public MessageItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextMessageRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only contributes layout params; with attachToParent true it must be non-null.
        View root = inflater.inflate(ResourcesKit.Layout.textMessageRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextMessageRowBinding bind(@NonNull View rootView) {
        int id = ResourcesKit.ViewIds.checkBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            // Cast right after the check box is found, before the stub and text lookups; a root of
            // another class throws ClassCastException here.
            MessageItemView messageItem = (MessageItemView) rootView;
            id = ResourcesKit.ViewIds.viewStub;
            // Succeeds only before the stub is inflated, because inflating a ViewStub removes it
            // from its parent.
            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (viewStub != null) {
                id = ResourcesKit.ViewIds.textName;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    return new TextMessageRowBinding(
                            messageItem,
                            checkBox,
                            messageItem,
                            viewStub,
                            textView
                    );
                }
            }
        }
        // If viewStub was absent, id still holds the viewStub id, so that name appears in the
        // message.
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
    }
}
