/*
 * Binds the demo list item layout with VariableFreeBinding's no-op behavior; the constructor only
 * forwards its arguments.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout layout_demo_item (no variables). */
public class LayoutDemoItemBinding extends VariableFreeBinding {
    public LayoutDemoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
