package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.VariableFreeBinding;

/** Binding of layout rv_iv_image_complain (no variables). */
public class RvIvImageComplainBinding extends VariableFreeBinding {
    public RvIvImageComplainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
