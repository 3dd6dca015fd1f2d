/*
 * Holds the views of the bubble_menu layout: a preview image plus a move label and two delete
 * labels, all under a LinearLayout root. Both inflate overloads end in bind, which looks the
 * children up by id under that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatro.base.base.R;

/** Binding of layout bubble_menu: a file's preview with move and two-step delete. */
public final class BubbleMenuBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final ImageView ivPreview;
    @NonNull public final TextView tvMove;
    @NonNull public final TextView tvDelete;
    @NonNull public final TextView tvDelete2;

    private BubbleMenuBinding(@NonNull LinearLayout root, @NonNull ImageView ivPreview, @NonNull TextView tvMove, @NonNull TextView tvDelete, @NonNull TextView tvDelete2) {
        this.root = root;
        this.ivPreview = ivPreview;
        this.tvMove = tvMove;
        this.tvDelete = tvDelete;
        this.tvDelete2 = tvDelete2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BubbleMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BubbleMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand only when asked; parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.bubble_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BubbleMenuBinding bind(@NonNull View rootView) {
        // Each child is looked up by id within rootView; a missing id leaves that field null.
        ImageView ivPreview = ViewBindings.findChildViewById(rootView, R.id.ivPreview);
        TextView tvMove = ViewBindings.findChildViewById(rootView, R.id.tvMove);
        TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tvDelete);
        TextView tvDelete2 = ViewBindings.findChildViewById(rootView, R.id.tvDelete2);
        // rootView must be bubble_menu's LinearLayout root, or this cast fails.
        return new BubbleMenuBinding((LinearLayout) rootView, ivPreview, tvMove, tvDelete, tvDelete2);
    }
}
