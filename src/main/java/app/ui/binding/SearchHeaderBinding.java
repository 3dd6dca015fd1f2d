/*
 * Holds typed references to a search header layout: a root LinearLayout, a nested LinearLayout and
 * a text view. Both inflate overloads build the layout from a resource and pass it to bind. bind
 * looks up each child view by ID and throws a NullPointerException naming the first ID it could
 * not find.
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

import androidx.appcompat.widget.AppCompatTextView;

public final class SearchHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final LinearLayout headerLayout;

    public SearchHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.headerLayout = headerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand, so bind always receives the
        // inflated view, never the parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(com.ixlatro.base.kit.ResourcesKit.Layout.searchHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchHeaderBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it holds the ID of the view that was
        // not found.
        int id = com.ixlatro.base.kit.ResourcesKit.ViewIds.headerLayout;
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.titleView;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                // Assumes the layout root is a LinearLayout; any other root type throws
                // ClassCastException.
                return new SearchHeaderBinding((LinearLayout) rootView, headerLayout, titleView);
            }
        }
        // Looks up the resource name so the error message reads as a readable ID instead of a raw
        // integer.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
