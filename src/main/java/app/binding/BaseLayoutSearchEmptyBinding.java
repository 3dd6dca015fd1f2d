/*
 * Gives layout base_layout_search_empty its own binding type while reusing all of
 * SearchEmptyStateBindingImpl's binding, to which both constructor arguments pass unchanged.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.SearchEmptyStateBindingImpl;

/** Binding of layout base_layout_search_empty: the status container of SearchEmptyStateBindingImpl. */
public class BaseLayoutSearchEmptyBinding extends SearchEmptyStateBindingImpl {
    public BaseLayoutSearchEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
