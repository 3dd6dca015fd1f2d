/*
 * Adds nothing to VariableFreeBinding; the constructor hands it the component and root unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.VariableFreeBinding;

/** Binding of layout dialog_tip3 (no variables). */
public class DialogTip3Binding extends VariableFreeBinding {
    public DialogTip3Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
