package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout base_fragment_vm (no variables). */
public class BaseFragmentVmBinding extends VariableFreeBinding {
    public BaseFragmentVmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
