/*
 * Exposes the icon and label views of the icon-text row layout through final fields. The inflate
 * overloads inflate that layout and pass its root to bind. bind finds the ImageView with id
 * ROW_ICON and the TextView with id TITLE_TEXT, then treats the root as a LinearLayout. A missing
 * child stops binding with an exception naming its id.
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

import com.ixlatro.base.kit.ResourcesKit;

public final class IconTextRowBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final ImageView iconImage;
    
    @NonNull
    public final TextView labelText;
    
    public IconTextRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
            @NonNull TextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used here only to produce suitable layout params, because attaching is
        // done by the following addView. attachToParent true therefore needs a non-null parent.
        var root = inflater.inflate(ResourcesKit.Layout.ICON_TEXT_ROW, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static IconTextRowBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id before searching, so leaving this block early keeps the id of
        // the view that was absent. The icon is looked up first, then the label.
        missingId: {
            id = ResourcesKit.ViewIds.ROW_ICON;
            final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = ResourcesKit.ViewIds.TITLE_TEXT;
            final TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            // Reached only when both lookups return a view. Casting the root fails with
            // ClassCastException if its type is not LinearLayout.
            return new IconTextRowBinding((LinearLayout) rootView, iconImage, labelText);
        }
        // Example: with no ROW_ICON view present, the block exits on the first check, so the
        // message names ROW_ICON even if TITLE_TEXT is also missing.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
