/*
 * Wraps the progress_item layout: a LinearLayout root with one required ProgressBar child, found
 * by the progress_bar id. inflate builds the layout and calls bind, which stores both views.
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
import android.widget.ProgressBar;

import com.ixlatro.base.kit.ResourcesKit;

public final class ProgressItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProgressBar progressBar;

    public ProgressItemBinding(
            @NonNull LinearLayout container,
            @NonNull ProgressBar progressBar
    ) {
        this.container = container;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return container;
    }

    /**
     * Throws NullPointerException naming progress_bar when that child is absent. The root is cast
     * to LinearLayout only after the child is found, so a wrong root type surfaces as
     * ClassCastException.
     */
    @NonNull
    public static ProgressItemBinding bind(@NonNull View rootView) {
        int id = ResourcesKit.ViewIds.progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ProgressItemBinding((LinearLayout) rootView, progressBar);
    }

    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the item with no parent and leaves it unattached, so its XML layout params are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates against parent without attaching, so the returned view is the item root; parent
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(ResourcesKit.Layout.progress_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
