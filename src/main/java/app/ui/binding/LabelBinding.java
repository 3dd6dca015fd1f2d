package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlatro.base.kit.ResourcesKit;

/**
 * Binds the LABEL layout, whose root is itself the only view, a TextView.
 */
public final class LabelBinding implements LayoutBinding {
    
    @NeverNull
    public final TextView rootView;
    
    @NeverNull
    public final TextView secondaryLabel;
    
    public LabelBinding(@NeverNull TextView rootView, @NeverNull TextView secondaryLabel) {
        this.rootView = rootView;
        this.secondaryLabel = secondaryLabel;
    }
    
    @Override
    @NeverNull
    public TextView getRoot() {
        return rootView;
    }
    
    @NeverNull
    public static LabelBinding inflate(@NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NeverNull
    public static LabelBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup parent,
            boolean attachToParent) {
        var root = inflater.inflate(ResourcesKit.Layout.LABEL, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NeverNull
    public static LabelBinding bind(@NeverNull View rootView) {
        // Explicit null check so a null root fails with a named NullPointerException rather than
        // an unnamed one from the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // rootView and secondaryLabel are the same TextView object; changing one changes the
        // other.
        return new LabelBinding((TextView) rootView, (TextView) rootView);
    }
}
