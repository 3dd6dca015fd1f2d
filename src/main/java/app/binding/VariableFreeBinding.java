/*
 * Shared base for bindings of layouts that have no variables or bound expressions. Every binding
 * hook is a no-op, so instances only hold the inflated views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The generated body of a binding whose layout declares no variables: nothing to bind. */
public abstract class VariableFreeBinding extends ViewDataBinding {
    protected VariableFreeBinding(Object bindingComponent, View root) {
        // Zero local field ids, as no observable is tracked.
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so a variable set on these bindings is always reported as
        // not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
