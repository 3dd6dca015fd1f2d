/*
 * Holds the views of a chat layout: a LinearLayout root and one required TextView child. The
 * inflate methods create the layout without attaching it, optionally add it to the given parent,
 * and then pass the new view to bind. bind looks up the child, wraps both views, and getRoot hands
 * the root back to callers.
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

public final class ChatBinding implements ViewBinding {

    @NonNull
    public final TextView textView;

    @NonNull
    public final LinearLayout rootView;

    public ChatBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static ChatBinding bind(@NonNull View view) {
        // The child is required. If the lookup finds nothing, bind throws a NullPointerException
        // that names the missing ID's resource name, rather than returning a binding with a null
        // field.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text_tcila);
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(R.id.tv_text_tcila);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast assumes the passed view is this layout's LinearLayout root; any other view type
        // fails here with a ClassCastException.
        return new ChatBinding((LinearLayout) view, textView);
    }

    @NonNull
    public static ChatBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the root is returned detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that inflate returns the layout root itself and not the parent;
        // attaching is done separately below.
        View viewInflate = layoutInflater.inflate(R.layout.valrenex_com_valrenex_chatim_ui_jfnhchc_activity_lxjapc, viewGroup, false);
        // When z is true, viewGroup must be non-null, since addView is called on it.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
