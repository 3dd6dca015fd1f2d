/*
 * Constructor-only subclass: the data binding component and root view go straight to
 * VariableFreeBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.VariableFreeBinding;

/** Binding of layout dialog_tip_base (no variables). */
public class DialogTipBaseBinding extends VariableFreeBinding {
    public DialogTipBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
