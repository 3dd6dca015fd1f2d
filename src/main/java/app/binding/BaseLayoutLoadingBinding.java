/*
 * Gives layout base_layout_loading its own binding type while reusing all of
 * LoadingStateBindingImpl's binding, to which both arguments pass unchanged.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.LoadingStateBindingImpl;

/** Binding of layout base_layout_loading: the status container of LoadingStateBindingImpl. */
public class BaseLayoutLoadingBinding extends LoadingStateBindingImpl {
    public BaseLayoutLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
