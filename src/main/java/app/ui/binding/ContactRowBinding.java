/*
 * Binds the contact row layout to typed fields for its row container, name, avatar and status
 * views. The inflate overloads create the view tree and hand the root to bind. bind resolves the
 * children by id in a fixed order and builds the binding only if all are present; otherwise it
 * throws with the name of the missing id. The root LinearLayout is reused as footerLayout, so
 * rootView and footerLayout refer to one view.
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

public final class ContactRowBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final LinearLayout rowLayout;
    
    @NonNull
    public final LinearLayout footerLayout;
    
    @NonNull
    public final TextView nameText;
    
    @NonNull
    public final ShapeableImageView avatarImage;
    
    @NonNull
    public final TextView statusText;
    
    public ContactRowBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rowLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull TextView nameText,
            @NonNull ShapeableImageView avatarImage,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.rowLayout = rowLayout;
        this.footerLayout = footerLayout;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.statusText = statusText;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ContactRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ContactRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater only borrows the parent's layout params, and the
        // optional addView below does the attaching. That step requires a non-null parent whenever
        // attachToParent is true.
        var root = inflater.inflate(ResourcesKit.Layout.CONTACT_ROW, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ContactRowBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break from this block carries the id of the first
        // missing child to the error path. When several views are missing, only the first one in
        // the order row, name, avatar, status is reported.
        missingId: {
            id = ResourcesKit.ViewIds.ROW_LAYOUT;
            final LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }
            // Taken straight from the root by a cast, so it needs no null check. A root of another
            // type fails with ClassCastException.
            final LinearLayout footerLayout = (LinearLayout) rootView;
            id = ResourcesKit.ViewIds.NAME_TEXT;
            final TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = ResourcesKit.ViewIds.CONTACT_AVATAR;
            final ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = ResourcesKit.ViewIds.STATUS_TEXT;
            final TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // footerLayout is passed twice: once as the root and once as the footer field.
            return new ContactRowBinding(footerLayout, rowLayout, footerLayout, nameText, avatarImage, statusText);
        }
        // Example: if the STATUS_TEXT lookup alone fails, id equals STATUS_TEXT here, and its
        // resource name is appended to the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
