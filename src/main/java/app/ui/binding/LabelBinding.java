/*
 * Gives typed access to the label layout, whose single root view is a TextView. The inflate
 * overloads build the layout and call bind, which casts the root and stores it as both rootView
 * and secondaryLabel.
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

public final class LabelBinding implements ViewBinding {
    
    @NonNull
    public final TextView rootView;
    
    @NonNull
    public final TextView secondaryLabel;
    
    public LabelBinding(@NonNull TextView rootView, @NonNull TextView secondaryLabel) {
        this.rootView = rootView;
        this.secondaryLabel = secondaryLabel;
    }
    
    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
    
    @NonNull
    public static LabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static LabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps attaching under this method's control while still giving the
        // root layout params from the parent. A null parent with attachToParent true throws at
        // addView.
        var root = inflater.inflate(ResourcesKit.Layout.LABEL, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static LabelBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // One view fills both fields. A root that is not a TextView throws ClassCastException.
        return new LabelBinding((TextView) rootView, (TextView) rootView);
    }
}
