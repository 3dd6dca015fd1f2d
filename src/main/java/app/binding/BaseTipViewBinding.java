/*
 * Binds the tip layout with VariableFreeBinding's no-op behavior; the constructor only forwards
 * its two arguments.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout base_tip_view (no variables). */
public class BaseTipViewBinding extends VariableFreeBinding {
    public BaseTipViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
