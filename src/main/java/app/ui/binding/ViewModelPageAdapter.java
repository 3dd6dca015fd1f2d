/*
 * Adapter tied to a BaseVMViewModel that passes the model, list, layout id, variable id and extra
 * id straight to BaseViewModelAdapter.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import com.ixlatro.base.base.viewmodel.BaseVMViewModel;

import java.util.List;

/**
 * 列表绑定ViewModel
 */
public class ViewModelPageAdapter<T> extends BaseViewModelAdapter<T> {

    public ViewModelPageAdapter(@NonNull BaseVMViewModel viewModel, @NonNull List<T> commonData, int layoutId, int variableId, int extraId) {
        super(viewModel, commonData, layoutId, variableId, extraId);
    }
}
