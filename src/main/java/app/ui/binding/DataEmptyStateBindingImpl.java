/*
 * Binds a StatusModel to an empty-data placeholder so that its container is visible only while the
 * model's net status equals ShowStatus.BASE_SHOW_DATA_EMPTY. Setting the model sets bit 0x1 in
 * mDirtyFlags and invalidating sets 0x2; both request a rebind. executeBindings then takes and
 * clears those bits under the object's lock, reads the status, and passes the equality result to
 * BindingAdapters.setVisible. mapBindings must fill the view slots before the base constructor
 * receives them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlatro.base.base.ResourceIds;

public class DataEmptyStateBindingImpl extends BaseLayoutEmptyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id emptyText goes into binding slot 1, which the second constructor casts
        // to TextView; slot 0 is cast to LinearLayout.
        sViewsWithIds.put(ResourceIds.id.emptyText, 1);
    }

    // 0x1: viewModel changed, 0x2: full rebind requested
    public long mDirtyFlags = -1;

    public DataEmptyStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public DataEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still
                // passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((StatusModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StatusModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set before requestRebind so the queued pass sees it: 0x0 becomes 0x1, and
            // 0x1 & 0x3 is nonzero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in the same lock means a change that arrives during this pass
            // sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean viewModelShowStatusBASESHOWDATAEMPTYViewModelShowStatus = false;
        app.ui.binding.StatusModel viewModel = mViewModel;
        ShowStatus viewModelShowStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showStatus
                    viewModelShowStatus = viewModel.getNetStatus();
                }

                if(viewModelShowStatus != null) {
                    // read viewModel.showStatus == BASE_SHOW_DATA_EMPTY
                    viewModelShowStatusBASESHOWDATAEMPTYViewModelShowStatus = (viewModelShowStatus) == (ShowStatus.BASE_SHOW_DATA_EMPTY);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.container, viewModelShowStatusBASESHOWDATAEMPTYViewModelShowStatus);
        }
    }
}
