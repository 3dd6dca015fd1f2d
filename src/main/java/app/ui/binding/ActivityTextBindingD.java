/*
 * Wraps an inflated layout, with a LinearLayout root and one required TextView, in an immutable
 * binding. The one-argument inflate uses a null parent without attaching. The three-argument
 * inflate inflates the layout detached, attaches it by addView only when requested, and then
 * delegates to bind. bind finds the TextView by id, or throws NullPointerException whose message
 * carries that id's resource name.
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

/**
 * 布局: layout/valrenex_com_valrenex_chatim_ui_vwhwax_activity_xvpaec
 */
public final class ActivityTextBindingD implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    public ActivityTextBindingD(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTextBindingD inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextBindingD inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, leaving that to the addView step below. A non-null parent
        // still provides layout params for the root.
        View root = inflater.inflate(R.layout.valrenex_com_valrenex_chatim_ui_vwhwax_activity_xvpaec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTextBindingD bind(@NonNull View rootView) {
        int id;
        // Reaching the end of this block by break means the TextView was absent. Execution
        // continues to the exception, and id holds the missing view's id.
        missingId: {
            id = R.id.tv_text_sdpvv;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root passed to bind must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new ActivityTextBindingD((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
