/*
 * Gives layout base_layout_empty its own binding type while reusing all of
 * DataEmptyStateBindingImpl's binding, to which both arguments pass unchanged.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.DataEmptyStateBindingImpl;

/** Binding of layout base_layout_empty: the status container of DataEmptyStateBindingImpl. */
public class BaseLayoutEmptyBinding extends DataEmptyStateBindingImpl {
    public BaseLayoutEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
