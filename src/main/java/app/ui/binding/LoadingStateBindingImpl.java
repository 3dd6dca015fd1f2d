/*
 * Shows the loading_state container only while a StatusModel's net status equals
 * BASE_SHOW_LOADING. setViewModel stores the model, sets bit 0x1, notifies observers of
 * BR.viewModel and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings
 * takes and clears those bits under lock. When either bit is set, it reads the status and passes
 * the equality result to BindingAdapters.setVisible.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadingStateBindingImpl extends LoadingStateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 0x1: viewModel changed, 0x2: full rebind requested
    public long mDirtyFlags = -1;

    public LoadingStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public LoadingStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        container.setTag(null);
        setRootTag(root);
        // This queues the first pass, so the container's visibility is applied even if no model is
        // ever bound; with no model, setVisible receives false.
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
            // A value that is not a StatusModel throws ClassCastException here. A null value
            // passes, and visibility then becomes false.
            setViewModel((StatusModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StatusModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The bit is set before requestRebind so the queued pass sees it; 0x1 & 0x3 is
            // nonzero.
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
            // Taking and clearing under one lock means a change made during this pass leaves its
            // bit for the following pass.
            mDirtyFlags = 0;
        }
        boolean viewModelShowStatusBASESHOWLOADINGViewModelShowStatus = false;
        app.ui.binding.StatusModel viewModel = this.viewModel;
        ShowStatus viewModelShowStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showStatus
                    viewModelShowStatus = viewModel.getNetStatus();
                }

                if(viewModelShowStatus != null) {
                    // read viewModel.showStatus == BASE_SHOW_LOADING
                    viewModelShowStatusBASESHOWLOADINGViewModelShowStatus = (viewModelShowStatus) == (ShowStatus.BASE_SHOW_LOADING);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.container, viewModelShowStatusBASESHOWLOADINGViewModelShowStatus);
        }
    }
}
