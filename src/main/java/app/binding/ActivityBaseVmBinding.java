package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout activity_base_vm (no variables). */
public class ActivityBaseVmBinding extends VariableFreeBinding {
    public ActivityBaseVmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
