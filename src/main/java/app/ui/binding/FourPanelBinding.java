/*
 * Abstract binding for a layout of four LinearLayout sections, holding them as final fields beside
 * a bindable ListViewModel. The static factories inflate or bind the fourPanel layout through
 * ViewDataBinding and cast the result, while the concrete subclass chosen by the library supplies
 * setViewModel and the binding logic.
 */
package app.ui.binding;

import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixviria.qixunda.im.AppResources;

public abstract class FourPanelBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout topLayout;
    @NonNull
    public final android.widget.LinearLayout middleLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.LinearLayout footerLayout;

    @Bindable
    public ListViewModel viewModel;

    public FourPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout topLayout, android.widget.LinearLayout
            middleLayout, android.widget.LinearLayout bottomLayout, android.widget.LinearLayout footerLayout) {
        // _localFieldCount is how many observable-field slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
    }

    public abstract void setViewModel(@Nullable ListViewModel viewModel);

    @Nullable
    public ListViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FourPanelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FourPanelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable
            Object component) {
        // If the fourPanel layout maps to a different binding class, the cast to FourPanelBinding
        // fails. With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<FourPanelBinding>inflateInternal(inflater, AppResources.Layout.fourPanel, root, attachToRoot, component);
    }

    @NonNull
    public static FourPanelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FourPanelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attach, so the caller must add the returned root view to a
        // parent.
        return ViewDataBinding.<FourPanelBinding>inflateInternal(inflater, AppResources.Layout.fourPanel, null, false, component);
    }

    public static FourPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FourPanelBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view that is already inflated; nothing is inflated or attached here.
        return (FourPanelBinding) ViewDataBinding.bind(component, view, AppResources.Layout.fourPanel);
    }
}
