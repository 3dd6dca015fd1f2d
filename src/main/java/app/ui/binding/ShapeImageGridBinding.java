/*
 * View binding for the shapeImageGrid layout, holding a LinearLayout root that contains a
 * ShapeableImageView, a badge ImageView, an inner LinearLayout and a title TextView. inflate
 * creates the view tree and passes it to bind. bind looks each child up by id in a fixed order and
 * fails on the first one that is absent. It uses the same ids as ShapeImageCardBinding:
 * avatarView, markView, infoLayout and labelView.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatro.base.kit.ResourcesKit;

public final class ShapeImageGridBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ShapeableImageView photoView;

    @NonNull
    public final TextView titleView;

    public ShapeImageGridBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ShapeableImageView photoView,
            @NonNull ImageView badgeView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.photoView = photoView;
        this.badgeView = badgeView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShapeImageGridBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so the failure path below can report the missing
        // child's resource name; the nesting stops at the first null.
        id = ResourcesKit.ViewIds.avatarView;
        final ShapeableImageView photoView = ViewBindings.findChildViewById(rootView, id);
        if (photoView != null) {
            id = ResourcesKit.ViewIds.markView;
            final ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView != null) {
                id = ResourcesKit.ViewIds.infoLayout;
                final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = ResourcesKit.ViewIds.labelView;
                    final TextView titleView = ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        // Casting the root requires the layout's top element to be a LinearLayout,
                        // or a ClassCastException follows.
                        return new ShapeImageGridBinding((LinearLayout)rootView, photoView, badgeView,
                                contentLayout, titleView);
                    }
                }
            }
        }
        // getResourceName resolves the numeric id to its name for the message, and it throws if
        // the id is not a known resource.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static ShapeImageGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeImageGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters; when attachToParent is true, the view is
        // added to parent explicitly before binding.
        final View root = inflater.inflate(ResourcesKit.Layout.shapeImageGrid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
