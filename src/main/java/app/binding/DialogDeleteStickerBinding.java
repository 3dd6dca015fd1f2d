/*
 * Binds the sticker-delete dialog layout with VariableFreeBinding's no-op behavior; the
 * constructor only forwards its two arguments.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout dialog_delete_sticker (no variables). */
public class DialogDeleteStickerBinding extends VariableFreeBinding {
    public DialogDeleteStickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
