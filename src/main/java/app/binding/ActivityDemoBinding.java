package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout activity_demo (no variables). */
public class ActivityDemoBinding extends VariableFreeBinding {
    public ActivityDemoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
