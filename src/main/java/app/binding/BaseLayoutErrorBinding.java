/*
 * Gives layout base_layout_error its own binding type while reusing all of ErrorStateBindingImpl's
 * binding, to which both arguments pass unchanged.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.ErrorStateBindingImpl;

/** Binding of layout base_layout_error: the status container of ErrorStateBindingImpl. */
public class BaseLayoutErrorBinding extends ErrorStateBindingImpl {
    public BaseLayoutErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
