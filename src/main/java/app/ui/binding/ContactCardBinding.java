package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatro.base.kit.ResourcesKit;

/**
 * Binds the CONTACT_CARD layout with the same view IDs as the contact row, exposed under
 * card-prefixed field names.
 */
public final class ContactCardBinding implements LayoutBinding {
    
    @NeverNull
    public final LinearLayout rootView;
    
    @NeverNull
    public final LinearLayout cardRow;
    
    @NeverNull
    public final LinearLayout cardFooter;
    
    @NeverNull
    public final TextView cardName;
    
    @NeverNull
    public final ShapeableImageView cardAvatar;
    
    @NeverNull
    public final TextView cardStatus;
    
    /**
     * Parameter names differ from the fields they fill: rowLayout goes to cardRow, footerLayout to
     * cardFooter, and so on.
     */
    public ContactCardBinding(@NeverNull LinearLayout rootView,
            @NeverNull LinearLayout rowLayout,
            @NeverNull LinearLayout footerLayout,
            @NeverNull TextView nameText,
            @NeverNull ShapeableImageView avatarImage,
            @NeverNull TextView statusText) {
        this.rootView = rootView;
        this.cardRow = rowLayout;
        this.cardFooter = footerLayout;
        this.cardName = nameText;
        this.cardAvatar = avatarImage;
        this.cardStatus = statusText;
    }
    
    @Override
    @NeverNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NeverNull
    public static ContactCardBinding inflate(@NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NeverNull
    public static ContactCardBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup parent,
            boolean attachToParent) {
        var root = inflater.inflate(ResourcesKit.Layout.CONTACT_CARD, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NeverNull
    public static ContactCardBinding bind(@NeverNull View rootView) {
        int id;
        missingId: {
            id = ResourcesKit.ViewIds.ROW_LAYOUT;
            final LinearLayout rowLayout = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }
            // cardFooter is the root view itself, so it needs no lookup and cannot be reported
            // missing.
            final LinearLayout footerLayout = (LinearLayout) rootView;
            id = ResourcesKit.ViewIds.NAME_TEXT;
            final TextView nameText = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = ResourcesKit.ViewIds.CONTACT_AVATAR;
            final ShapeableImageView avatarImage = (ShapeableImageView) ViewLookup.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = ResourcesKit.ViewIds.STATUS_TEXT;
            final TextView statusText = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // The root is passed twice, so rootView and cardFooter always refer to the same
            // object.
            return new ContactCardBinding(footerLayout, rowLayout, footerLayout, nameText, avatarImage, statusText);
        }
        // Reached only on a missing child; id names the lookup that failed.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
