/*
 * Only a constructor, passing the binding component and root to VariableFreeBinding, which
 * supplies all behaviour.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.VariableFreeBinding;

/** Binding of layout dialog_privacy (no variables). */
public class DialogPrivacyBinding extends VariableFreeBinding {
    public DialogPrivacyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
