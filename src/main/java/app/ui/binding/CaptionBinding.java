package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlatro.base.kit.ResourcesKit;

/**
 * Binds the CAPTION layout, whose root is itself the only view, a TextView.
 */
public final class CaptionBinding implements LayoutBinding {
    
    @NeverNull
    public final TextView rootView;
    
    @NeverNull
    public final TextView secondaryText;
    
    public CaptionBinding(@NeverNull TextView rootView, @NeverNull TextView secondaryText) {
        this.rootView = rootView;
        this.secondaryText = secondaryText;
    }
    
    @Override
    @NeverNull
    public TextView getRoot() {
        return rootView;
    }
    
    @NeverNull
    public static CaptionBinding inflate(@NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NeverNull
    public static CaptionBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup parent,
            boolean attachToParent) {
        var root = inflater.inflate(ResourcesKit.Layout.CAPTION, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NeverNull
    public static CaptionBinding bind(@NeverNull View rootView) {
        // Explicit null check so a null root fails with a named NullPointerException rather than
        // an unnamed one from the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // rootView and secondaryText are the same TextView object; changing one changes the other.
        return new CaptionBinding((TextView) rootView, (TextView) rootView);
    }
}
