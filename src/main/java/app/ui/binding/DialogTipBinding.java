/*
 * VariableFreeBinding does the work; this class only forwards the component and root view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.VariableFreeBinding;

/** Binding of layout dialog_tip (no variables). */
public class DialogTipBinding extends VariableFreeBinding {
    public DialogTipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
