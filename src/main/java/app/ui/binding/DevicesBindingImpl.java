/*
 * Concrete binding for the devices layout that only wires up views: it maps view ids to fixed
 * slots, hands those views to DevicesBinding and keeps the root LinearLayout. It registers no
 * observable fields and has no expressions, so its dirty flags are set and cleared but
 * executeBindings pushes nothing into the views.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ixviria.qixunda.im.AppResources;
import com.ixviria.qxda.my.viewmodel.DevicesViewModel;

public class DevicesBindingImpl extends DevicesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids land in slots 1 to 5 of the six-entry array from mapBindings, and slot 0 is
        // read as the root LinearLayout.
        sViewsWithIds.put(AppResources.Id.toolbar, 1);
        sViewsWithIds.put(AppResources.Id.subtitleText, 2);
        sViewsWithIds.put(AppResources.Id.titleText, 3);
        sViewsWithIds.put(AppResources.Id.saveButton, 4);
        sViewsWithIds.put(AppResources.Id.actionButton, 5);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public DevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable-field slots are declared, which matches onFieldChange returning false.
        super(bindingComponent, root, 0, (com.flyco.roundview.RoundTextView) bindings[5], (androidx.appcompat.widget.Toolbar) bindings[1], (android.widget
                .TextView) bindings[3], (com.flyco.roundview.RoundTextView) bindings[4], (android.widget.TextView) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag this class sets; hasPendingBindings reports it until
            // executeBindings clears it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DevicesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DevicesViewModel viewModel) {
        // Only stores the field: no flag is set and no rebind is requested, since nothing in this
        // layout reads the view model.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
