/*
 * Binds the chat "more" layout with VariableFreeBinding's no-op behavior; the constructor only
 * forwards its arguments.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout layout_chat_more (no variables). */
public class LayoutChatMoreBinding extends VariableFreeBinding {
    public LayoutChatMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
