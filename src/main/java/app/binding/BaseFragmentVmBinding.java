/*
 * Hand-written binding for the fragment frame. Each ViewStub is found by id once and wrapped in a
 * ViewStubProxy, so the fragment inflates a holder only when it shows that state. The root is used
 * as it is, with no cast. The view model is kept for callers to read back, but no expression binds
 * to it.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.ixlatro.base.base.R;
import com.ixlatro.base.base.viewmodel.BaseVMViewModel;

import app.ui.binding.BR;

/**
 * Binding of layout base_fragment_vm, BaseVMFragment's frame: the stubs for the
 * fragment's content and its empty, loading, error, search-empty and title views; variable
 * viewModel.
 */
public class BaseFragmentVmBinding extends ViewDataBinding {
    public final ViewStubProxy contentHolder;
    public final ViewStubProxy emptyHolder;
    public final ViewStubProxy loadingHolder;
    public final ViewStubProxy netErrorHolder;
    public final ViewStubProxy searchEmptyHolder;
    public final ViewStubProxy titleHolder;
    protected BaseVMViewModel mViewModel;

    public BaseFragmentVmBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local field ids: nothing in this layout is observed, so onFieldChange never has
        // work to do.
        super(bindingComponent, root, 0);
        contentHolder = new ViewStubProxy((ViewStub) root.findViewById(R.id.contentHolder));
        emptyHolder = new ViewStubProxy((ViewStub) root.findViewById(R.id.emptyHolder));
        loadingHolder = new ViewStubProxy((ViewStub) root.findViewById(R.id.loadingHolder));
        netErrorHolder = new ViewStubProxy((ViewStub) root.findViewById(R.id.netErrorHolder));
        searchEmptyHolder = new ViewStubProxy((ViewStub) root.findViewById(R.id.searchEmptyHolder));
        titleHolder = new ViewStubProxy((ViewStub) root.findViewById(R.id.titleHolder));
        // Tags the root with this binding so data binding can look it up from the view.
        setRootTag(root);
    }

    public void setViewModel(BaseVMViewModel viewModel) {
        mViewModel = viewModel;
    }

    public BaseVMViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only the viewModel id is accepted; every other id returns false, so the caller learns
        // the variable was ignored.
        if (variableId == BR.viewModel) {
            setViewModel((BaseVMViewModel) value);
            return true;
        }
        return false;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
