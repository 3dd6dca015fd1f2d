/*
 * Shows the search_empty_state container only while a StatusModel's net status equals
 * BASE_SHOW_SEARCH_DATA_EMPTY. Setting the model sets bit 0x1 in mDirtyFlags and invalidating sets
 * 0x2; either one requests a rebind. executeBindings swaps the bits out under lock and, when
 * either is present, compares the status and passes the result to BindingAdapters.setVisible. A
 * null model or a null status gives false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchEmptyStateBindingImpl extends SearchEmptyStateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id table, mapBindings fills only slot 0, which the constructor casts to
        // LinearLayout.
        sViewsWithIds = null;
    }

    // 0x1: viewModel changed, 0x2: full rebind requested
    public long mDirtyFlags = -1;

    public SearchEmptyStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SearchEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        container.setTag(null);
        setRootTag(root);
        // This queues an initial pass so the container's visibility is set even when no model is
        // ever bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // A false result tells the caller this binding has no variable with that id, and nothing
        // is marked dirty.
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StatusModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields because the constructor passes 0 local fields, so this path
        // never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock keeps a concurrent setViewModel from being lost; its
            // 0x1 triggers the next pass.
            mDirtyFlags = 0;
        }
        boolean viewModelShowStatusBASESHOWSEARCHDATAEMPTYViewModelShowStatus = false;
        app.ui.binding.StatusModel viewModel = this.viewModel;
        ShowStatus viewModelShowStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showStatus
                    viewModelShowStatus = viewModel.getNetStatus();
                }

                if(viewModelShowStatus != null) {
                    // read viewModel.showStatus == BASE_SHOW_SEARCH_DATA_EMPTY
                    viewModelShowStatusBASESHOWSEARCHDATAEMPTYViewModelShowStatus = (viewModelShowStatus) == (ShowStatus.BASE_SHOW_SEARCH_DATA_EMPTY);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.container, viewModelShowStatusBASESHOWSEARCHDATAEMPTYViewModelShowStatus);
        }
    }
}
