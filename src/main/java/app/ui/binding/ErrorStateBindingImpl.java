/*
 * Shows the error_state container whenever a StatusModel's net status is BASE_SHOW_SERVICE_ERROR
 * or BASE_SHOW_NET_ERROR, and passes false in every other case. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings takes those bits under lock and tests
 * for a service error first. It runs the net-error test only when the first test fails, recording
 * the branch taken in extra bits of its local flag copy. The layout has one mapped view and no id
 * lookup table.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ErrorStateBindingImpl extends ErrorStateBinding  {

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

    // 0x1: viewModel changed, 0x2: full rebind requested, 0x4/0x8: branch of the service error check
    public long mDirtyFlags = -1;

    public ErrorStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ErrorStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        container.setTag(null);
        setRootTag(root);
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
        // This returns false because the constructor registers 0 local fields, so no observed
        // field can trigger a rebind through this path.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock means a setViewModel that races with this pass leaves
            // a fresh 0x1 for the next pass.
            mDirtyFlags = 0;
        }
        boolean viewModelShowStatusBASESHOWSERVICEERRORViewModelShowStatus = false;
        boolean viewModelShowStatusBASESHOWNETERROR = false;
        app.ui.binding.StatusModel viewModel = this.viewModel;
        ShowStatus viewModelShowStatus = null;
        boolean viewVisibleBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showStatus
                    viewModelShowStatus = viewModel.getNetStatus();
                }

                if(viewModelShowStatus != null) {
                    // read viewModel.showStatus == BASE_SHOW_SERVICE_ERROR
                    viewModelShowStatusBASESHOWSERVICEERRORViewModelShowStatus = (viewModelShowStatus) == (ShowStatus.BASE_SHOW_SERVICE_ERROR);
                }
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelShowStatusBASESHOWSERVICEERRORViewModelShowStatus) {
                    // Bits 0x8 and 0x4 exist only in the local copy and never reach mDirtyFlags,
                    // so each pass works them out again.
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
                // The net-error test runs only on the 0x4 branch. For example, status
                // BASE_SHOW_NET_ERROR gives service false, sets 0x4, then gives net true, so
                // visibility is true.
                if((dirtyFlags & 0x4L) != 0) {

                        if(viewModelShowStatus != null) {
                            // read viewModel.showStatus == BASE_SHOW_NET_ERROR
                            viewModelShowStatusBASESHOWNETERROR = (viewModelShowStatus) == (ShowStatus.BASE_SHOW_NET_ERROR);
                        }
                }
        }

        if((dirtyFlags & 0x3L) != 0) {

                // read viewModel.showStatus == BASE_SHOW_SERVICE_ERROR ? true : viewModel.showStatus == BASE_SHOW_NET_ERROR
                viewVisibleBoolean = viewModelShowStatusBASESHOWSERVICEERRORViewModelShowStatus ? true : viewModelShowStatusBASESHOWNETERROR;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.container, viewVisibleBoolean);
        }
    }
}
