/*
 * Builds an immutable holder for a layout whose root is a LinearLayout containing one required
 * TextView. inflate with only an inflater delegates with a null parent and no attach. The full
 * inflate inflates the layout detached, optionally adds it to the parent, and then calls bind.
 * bind looks up the TextView by id and fails with NullPointerException carrying the resource name
 * when it is absent.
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
 * 布局: layout/valrenex_com_valrenex_chatim_ui_kxjwodc_activity_cviwlb
 */
public final class ActivityTextBindingB implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    public ActivityTextBindingB(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTextBindingB inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextBindingB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately below, so inflate always gets false here. The parent is
        // used only for layout params.
        View root = inflater.inflate(R.layout.valrenex_com_valrenex_chatim_ui_kxjwodc_activity_cviwlb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTextBindingB bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block through break means the lookup failed. Control then falls to
        // the exception, and id names the view that was missing.
        missingId: {
            id = R.id.tv_text_zcunf;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; any other view type throws
            // ClassCastException.
            return new ActivityTextBindingB((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
