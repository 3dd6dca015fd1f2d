/*
 * Binds a layout whose LinearLayout root holds a title TextView and a ShapeableImageView avatar.
 * bind looks up the title first and then the avatar inside a labeled block. A missing view at
 * either step breaks out to one shared throw that names the failing id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatro.base.kit.ResourcesKit;

public final class ShapeItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final TextView title;

    /**
     * Parameters come as root, title, avatar, content, which differs from the field order, so
     * callers must pass them in exactly this order.
     */
    public ShapeItemBinding(@NonNull LinearLayout root, @NonNull TextView title,
                            @NonNull ShapeableImageView avatar, @NonNull LinearLayout content) {
        this.root = root;
        this.content = content;
        this.avatar = avatar;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShapeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflation never attaches by itself; the parent only supplies layout parameters until the
        // explicit addView below.
        View root = inflater.inflate(ResourcesKit.Layout.layoutShapeItem, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a failed lookup can name it
        int id;
        missingId:
        {
            id = ResourcesKit.ViewIds.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                // Leaving the block here skips the avatar lookup, so id still holds the title id
                // for the error message.
                break missingId;
            }

            id = ResourcesKit.ViewIds.avatar;
            ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // The root layout also serves as the content container
            LinearLayout content = (LinearLayout) rootView;

            // rootView goes in twice, as root and as content, so both fields point at the same
            // LinearLayout; a root of any other type fails this cast.
            return new ShapeItemBinding((LinearLayout) rootView, title, avatar, content);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
