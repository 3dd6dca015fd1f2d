/*
 * View binding for the recyclerBar layout, holding a RelativeLayout root with a title TextView, a
 * QuickIndexBar and a SwipeRecyclerView. inflate builds the layout and hands it to bind, which
 * resolves each child by id and constructs the binding. A constructed binding has every field set.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.widget.QuickIndexBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class RecyclerBarBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final QuickIndexBar indexBar;

    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    public RecyclerBarBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull TextView titleView,
            @NonNull QuickIndexBar indexBar,
            @NonNull SwipeRecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.indexBar = indexBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerBarBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on failure it still holds the id of the first
        // child not found, which the error message then names.
        id = ResourcesKit.ViewIds.titleView;
        final TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = ResourcesKit.ViewIds.indexBar;
            final QuickIndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
            if (indexBar != null) {
                id = ResourcesKit.ViewIds.recyclerView;
                final SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // The root itself is cast, so the layout's top element must be a
                    // RelativeLayout or this throws ClassCastException.
                    return new RecyclerBarBinding((RelativeLayout)rootView, titleView, indexBar, recyclerView);
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static RecyclerBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, so the parent only supplies layout parameters;
        // attaching happens separately below when requested.
        final View root = inflater.inflate(ResourcesKit.Layout.recyclerBar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
