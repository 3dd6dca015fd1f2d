/*
 * Holds typed references to a layout whose root is a LinearLayout with one required TextView. Both
 * inflate overloads end in bind, and bind can also take a view that was inflated elsewhere. bind
 * looks up the text view by ID and, if it is absent, throws a NullPointerException that names the
 * missing resource.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zjsoftech.ixlatro.R;

public final class ChatBubbleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView text;

    public ChatBubbleBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ChatBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent set to false so the parent only supplies layout params; the
        // view is attached by hand below, so passing true requires a non-null parent.
        View root = inflater.inflate(R.layout.valrenex_com_valrenex_chatim_ui_nfjlvmb_activity_batdgb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatBubbleBinding bind(@NonNull View rootView) {
        // The search runs over rootView's descendants, so a TextView with this ID must exist
        // somewhere inside the inflated layout.
        TextView _text = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text_crzai);
        if (_text == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_text_crzai);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ChatBubbleBinding((LinearLayout) rootView, _text);
    }
}
