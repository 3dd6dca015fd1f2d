/*
 * Wraps the layout ResourcesKit.Layout.buttonRow, a LinearLayout root holding a title TextView and
 * a Button, as a ViewBinding with direct final references to those views. Callers either inflate
 * the layout through one of the inflate overloads, which always end in bind, or call bind on a
 * view they already hold, and then use the returned object to reach the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatro.base.kit.ResourcesKit;

public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView textView;

    /**
     * Parameters come in the order root, text, button, which differs from the field order, and
     * bind passes them in that parameter order.
     */
    public ButtonRowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textView,
            @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed here only so its layout params are applied, and attaching is done in
        // the next step; when attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(ResourcesKit.Layout.buttonRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRowBinding bind(@NonNull View rootView) {
        int id = ResourcesKit.ViewIds.textTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = ResourcesKit.ViewIds.button;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                return new ButtonRowBinding((LinearLayout) rootView, textView, button);
            }
        }
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
    }
}
