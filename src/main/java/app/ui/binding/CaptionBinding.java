/*
 * Gives typed access to the caption layout, whose root view is itself a TextView. Both inflate
 * overloads build the layout and pass its root to bind, which casts that single view and stores it
 * twice, as rootView and as secondaryText.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlatro.base.kit.ResourcesKit;

public final class CaptionBinding implements ViewBinding {
    
    @NonNull
    public final TextView rootView;
    
    @NonNull
    public final TextView secondaryText;
    
    public CaptionBinding(@NonNull TextView rootView, @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.secondaryText = secondaryText;
    }
    
    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
    
    @NonNull
    public static CaptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static CaptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given with attachToRoot false so the root gets layout params suited to
        // that parent, and attaching happens separately below. A true attachToParent needs a
        // non-null parent, or addView throws.
        var root = inflater.inflate(ResourcesKit.Layout.CAPTION, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static CaptionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // Both fields receive the same view. A root that is not a TextView fails here with
        // ClassCastException.
        return new CaptionBinding((TextView) rootView, (TextView) rootView);
    }
}
