/*
 * View binding for a list item whose root is a LinearLayout holding a label TextView. Both inflate
 * paths end in bind, which checks that the label exists before building the binding.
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

import com.ixlatro.base.kit.ResourcesKit;

public final class LinearItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView labelText;

    public LinearItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView labelText
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand afterwards, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(ResourcesKit.Layout.linearItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearItemBinding bind(@NonNull View rootView) {
        // contentLayout and the root are the same view cast to LinearLayout; any other root type
        // throws ClassCastException.
        LinearLayout contentLayout = (LinearLayout) rootView;
        int id = ResourcesKit.ViewIds.labelText;
        TextView labelText = ViewBindings
                .findChildViewById(rootView, id);
        // A missing label is reported with the id's resource name instead of being left as a null
        // field.
        if (labelText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        return new LinearItemBinding((LinearLayout) rootView, contentLayout, labelText);
    }
}
