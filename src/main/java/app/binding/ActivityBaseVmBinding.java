/*
 * Hand-written binding for the activity frame. The constructor looks up each ViewStub by id and
 * wraps it in a ViewStubProxy, so the page inflates only the stub it needs. The viewModel variable
 * is only stored: executeBindings does nothing, so setting it changes no view.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.ixlatro.base.base.R;
import com.ixlatro.base.base.viewmodel.BaseVMViewModel;

import app.ui.binding.BR;

/**
 * Binding of layout activity_base_vm, ViewModelActivity's frame: the container and the stubs for
 * the page's content and its empty, error, search-empty and title views; variable viewModel.
 */
public class ActivityBaseVmBinding extends ViewDataBinding {
    public final ConstraintLayout clBaseContainer;
    public final ViewStubProxy contentStub;
    public final ViewStubProxy emptyStub;
    public final ViewStubProxy errorStub;
    public final ViewStubProxy searchEmptyStub;
    public final ViewStubProxy toastStub;
    protected BaseVMViewModel mViewModel;

    public ActivityBaseVmBinding(DataBindingComponent bindingComponent, View root) {
        // Passes zero local field ids because no observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        clBaseContainer = (ConstraintLayout) root;
        contentStub = new ViewStubProxy((ViewStub) root.findViewById(R.id.contentStub));
        emptyStub = new ViewStubProxy((ViewStub) root.findViewById(R.id.emptyStub));
        errorStub = new ViewStubProxy((ViewStub) root.findViewById(R.id.errorStub));
        searchEmptyStub = new ViewStubProxy((ViewStub) root.findViewById(R.id.searchEmptyStub));
        toastStub = new ViewStubProxy((ViewStub) root.findViewById(R.id.toastStub));
        // Stores this binding in the root's tag so data binding can later find it from the view.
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
        // Any other variable id returns false, telling the caller the variable was not taken.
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
