/*
 * Binds each row of a list the caller owns into a data-binding layout. The item goes under
 * variableId and the shared view model under extraId, and then the bindings run at once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.base.viewmodel.BaseVMViewModel;

import java.util.List;

/**
 * A data-bound list over the given rows: each row inflates layoutId and binds its item as
 * variableId and the screen's view model as extraId.
 */
public class BaseViewModelAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {
    public final BaseVMViewModel viewModel;
    /**
     * Held by reference, not copied; whoever changes it must call the notify methods, since this
     * adapter has none.
     */
    public final List<T> data;
    public final int layoutId;
    public final int variableId;
    public final int extraId;

    public BaseViewModelAdapter(@NonNull BaseVMViewModel viewModel, @NonNull List<T> data, int layoutId, int variableId, int extraId) {
        this.viewModel = viewModel;
        this.data = data;
        this.layoutId = layoutId;
        this.variableId = variableId;
        this.extraId = extraId;
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row gets a fresh binding of layoutId; viewType is ignored, so all rows share one
        // layout.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        holder.getViewBinding().setVariable(variableId, data.get(position));
        holder.getViewBinding().setVariable(extraId, viewModel);
        // Runs the bindings now, so a recycled row shows its new item in this pass.
        holder.getViewBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
