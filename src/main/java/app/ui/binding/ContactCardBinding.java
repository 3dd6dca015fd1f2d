/*
 * Wraps the inflated contact card layout and its named child views in one object, so callers reach
 * each view without repeating lookups. Either inflate overload builds the layout and passes the
 * root to bind. bind finds each child by id, casts it to its widget type and throws as soon as one
 * is missing. The root LinearLayout also serves as the footer, so rootView and cardFooter hold the
 * same view.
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

public final class ContactCardBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final LinearLayout cardRow;
    
    @NonNull
    public final LinearLayout cardFooter;
    
    @NonNull
    public final TextView cardName;
    
    @NonNull
    public final ShapeableImageView cardAvatar;
    
    @NonNull
    public final TextView cardStatus;
    
    /**
     * Parameter names differ from field names, but arguments are stored in order: rowLayout
     * becomes cardRow, footerLayout becomes cardFooter, nameText becomes cardName, avatarImage
     * becomes cardAvatar and statusText becomes cardStatus.
     */
    public ContactCardBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rowLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull TextView nameText,
            @NonNull ShapeableImageView avatarImage,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.cardRow = rowLayout;
        this.cardFooter = footerLayout;
        this.cardName = nameText;
        this.cardAvatar = avatarImage;
        this.cardStatus = statusText;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ContactCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ContactCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching still gives the root layout params suited
        // to that parent. Passing attachToParent true with a null parent throws at addView.
        var root = inflater.inflate(ResourcesKit.Layout.CONTACT_CARD, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ContactCardBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id into id before searching, so breaking out of this labeled block
        // leaves id naming the first view not found. Views are checked in this order: row, name,
        // avatar, status.
        missingId: {
            id = ResourcesKit.ViewIds.ROW_LAYOUT;
            final LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }
            // The footer is the root itself, found by a cast rather than a lookup, so no
            // missing-id check applies here. A root that is not a LinearLayout throws
            // ClassCastException.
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
            return new ContactCardBinding(footerLayout, rowLayout, footerLayout, nameText, avatarImage, statusText);
        }
        // Example: if the row and name lookups succeed but the avatar lookup returns null, id
        // still holds CONTACT_AVATAR, so the exception message ends with that id's full resource
        // name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
