/*
 * Abstract base for a devices screen binding that keeps final references to a toolbar, two text
 * views and two round text buttons, plus a bindable DevicesViewModel field. Every static inflate
 * and bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * devices layout, and the library picks the concrete class, which supplies setViewModel.
 */
package app.ui.binding;

import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixviria.qixunda.im.AppResources;
import com.ixviria.qxda.my.viewmodel.DevicesViewModel;

public abstract class DevicesBinding extends ViewDataBinding {

    @NonNull
    public final com.flyco.roundview.RoundTextView actionButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.flyco.roundview.RoundTextView saveButton;
    @NonNull
    public final android.widget.TextView subtitleText;
    /**
     * Written by the subclass's setViewModel; getViewModel just returns it, so it stays null until
     * a view model is set.
     */
    @Bindable
    public DevicesViewModel viewModel;

    public DevicesBinding(Object _bindingComponent, View _root, int _localFieldCount, com.flyco.roundview.RoundTextView actionButton, androidx.appcompat
            .widget.Toolbar toolbar, android.widget.TextView titleText, com.flyco.roundview.RoundTextView saveButton, android.widget.TextView subtitleText) {
        // _localFieldCount tells the base class how many observable-field slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.saveButton = saveButton;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable DevicesViewModel viewModel);

    @Nullable
    public DevicesViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static DevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable
            Object component) {
        // The result is cast to DevicesBinding, so the devices layout must map to a binding of
        // this type. When attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.<DevicesBinding>inflateInternal(inflater, AppResources.Layout.devices, root, attachToRoot, component);
    }

    @NonNull
    public static DevicesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and never attaches, so the caller adds the root view itself.
        return ViewDataBinding.<DevicesBinding>inflateInternal(inflater, AppResources.Layout.devices, null, false, component);
    }

    public static DevicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DevicesBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast throws ClassCastException if that view's layout
        // maps to another binding class.
        return (DevicesBinding) ViewDataBinding.bind(component, view, AppResources.Layout.devices);
    }
}
