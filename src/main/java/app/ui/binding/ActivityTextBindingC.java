/*
 * Inflates a layout and exposes its LinearLayout root and single required TextView as final
 * fields. The short inflate forwards with a null parent and attachToParent false. The long inflate
 * inflates without attaching, calls parent.addView when attachToParent is true, and hands the root
 * to bind. bind returns a new holder when the TextView is found by id, and otherwise throws
 * NullPointerException with that id's resource name.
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
 * 布局: layout/valrenex_com_valrenex_chatim_ui_qezgbnb_activity_yzrkia
 */
public final class ActivityTextBindingC implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    public ActivityTextBindingC(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTextBindingC inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextBindingC inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that inflate never attaches the view; the optional addView below does
        // the attaching. A given parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.valrenex_com_valrenex_chatim_ui_qezgbnb_activity_yzrkia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTextBindingC bind(@NonNull View rootView) {
        int id;
        // break jumps past the return to the error path, and id keeps the value that failed to
        // resolve, so the message names the missing view.
        missingId: {
            id = R.id.tv_text_xvkiz;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Any root that is not a LinearLayout makes this cast throw ClassCastException.
            return new ActivityTextBindingC((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
