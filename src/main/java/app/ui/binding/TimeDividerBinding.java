/*
 * Binds the layout ResourcesKit.Layout.timeDivider, a LinearLayout root with one TextView, and
 * exposes that text view as a final field; inflate creates the tree and bind looks up the single
 * child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatro.base.kit.ResourcesKit;

public final class TimeDividerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the view with id ResourcesKit.ViewIds.textLabel.
     */
    @NonNull
    public final TextView textView;

    public TimeDividerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(ResourcesKit.Layout.timeDivider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeDividerBinding bind(@NonNull View rootView) {
        int id = ResourcesKit.ViewIds.textLabel;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        // With only one required child, a plain null check takes the place of the nested chain
        // used by the larger bindings.
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new TimeDividerBinding((LinearLayout) rootView, textView);
    }
}
