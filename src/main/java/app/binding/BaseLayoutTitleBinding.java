/*
 * Binds the title layout with VariableFreeBinding's no-op behavior; the constructor only forwards
 * its two arguments.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout base_layout_title (no variables). */
public class BaseLayoutTitleBinding extends VariableFreeBinding {
    public BaseLayoutTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
