/*
 * Inflates one layout resource and wraps its LinearLayout root and its one required TextView in an
 * immutable holder. The one-argument inflate calls the three-argument form with a null parent.
 * That form inflates the layout, adds it to the parent if asked, and passes the root to bind. bind
 * either builds the holder or throws NullPointerException naming the id it could not find.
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
 * 布局: layout/valrenex_com_valrenex_chatim_ui_dqdaugb_activity_ojmnnc
 */
public final class ActivityTextBindingA implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    public ActivityTextBindingA(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTextBindingA inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextBindingA inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops inflate from attaching the view itself. A non-null parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.valrenex_com_valrenex_chatim_ui_dqdaugb_activity_ojmnnc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTextBindingA bind(@NonNull View rootView) {
        int id;
        // A break out of this block skips the return and reaches the error below, with id still
        // set to the id that was not found.
        missingId: {
            id = R.id.tv_text_iexuv;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityTextBindingA((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
