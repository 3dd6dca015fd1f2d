/*
 * Passes the binding component and root view unchanged to VariableFreeBinding, adding no fields,
 * variables or binding logic of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.VariableFreeBinding;

/** Binding of layout rv_iv_simple_txt_select (no variables). */
public class RvIvSimpleTxtSelectBinding extends VariableFreeBinding {
    public RvIvSimpleTxtSelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
