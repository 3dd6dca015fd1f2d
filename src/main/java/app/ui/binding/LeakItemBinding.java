/*
 * Binds the leak_item layout by taking or inflating its FrameLayout root and finding the
 * content_view and label children by ID. All three views are exposed as fields. Both inflate
 * overloads end in bind, which fails as soon as a required child is missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.ixlatro.base.kit.R;

public final class LeakItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View contentView;

    @NonNull
    public final TextView label;

    @NonNull
    public static LeakItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block jumps to the error path at the first view that is missing. At that
        // point id holds that view's ID, so the exception names its resource; for example, if only
        // label is absent, the message names label's resource.
        missingId: {
            id = R.id.content_view;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView != null) {
                id = R.id.label;
                TextView label = ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    // The root is cast, so a root view that is not a FrameLayout throws
                    // ClassCastException here.
                    return new LeakItemBinding((FrameLayout) rootView, contentView, label);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public LeakItemBinding(@NonNull FrameLayout rootView, @NonNull View contentView, @NonNull TextView label) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.label = label;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeakItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout's own root rather
        // than parent, and adding it by hand afterwards keeps bind working on the inflated root.
        View root = inflater.inflate(R.layout.leak_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeakItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
