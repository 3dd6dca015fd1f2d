package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixviria.qixunda.im.R;

/** Binding of layout act_select_theme: the theme panels and the list view model. */
public class SelectThemeBinding extends FourPanelBinding {

    public SelectThemeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.topLayout), root.findViewById(R.id.middleLayout),
                root.findViewById(R.id.bottomLayout), root.findViewById(R.id.footerLayout));
        setRootTag(root);
    }

    @Override
    public void setViewModel(@Nullable ListViewModel viewModel) {
        this.viewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ListViewModel) variable);
        return true;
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
