/*
 * Holds typed references to a LinearLayout root and the RecyclerView inside it. Both inflate
 * overloads end in bind, which looks the RecyclerView up by id. If that view is absent, bind fails
 * at once with the missing view's resource name.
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

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.ResourcesKit;

public final class RecyclerViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToRoot) {
        // The inflater is never told to attach, so parent only supplies layout parameters;
        // attaching happens explicitly below, and only when requested.
        View root = inflater.inflate(ResourcesKit.Layout.layoutRecycler, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewBinding bind(@NonNull View rootView) {
        int id;
        id = ResourcesKit.ViewIds.recyclerView;
        // The lookup searches beneath rootView for the id and returns null when nothing carries
        // it.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The inflated root must itself be a LinearLayout, or this cast throws ClassCastException.
        return new RecyclerViewBinding((LinearLayout) rootView, recyclerView);
    }
}
