/*
 * Drives a RecyclerView from the adapter's own list. Each row inflates a data-binding layout, and
 * the row's item and the shared view model are bound into it. initItems replaces the list and
 * redraws everything; addAll appends and reports only the new range.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.base.mvvm.BaseViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A data-bound list: each row inflates layoutId and binds its item as variableId and the screen's
 * view model as viewModel.
 */
public class BaseModelAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {
    public final BaseViewModel model;
    public final int layoutId;
    public final int variableId;
    /**
     * Public, but a direct edit reaches the screen only after a matching notify call.
     */
    public final List<T> data = new ArrayList<>();

    public BaseModelAdapter(@NonNull BaseViewModel model, int layoutId, int variableId) {
        this.model = model;
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    /** Shows these rows in place of the ones shown. */
    public void initItems(Collection<? extends T> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> items) {
        int start = data.size();
        data.addAll(items);
        // Example: with 3 rows and 2 added, positions 3 and 4 are reported as inserted.
        notifyItemRangeInserted(start, items.size());
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout parameters but not attached; the RecyclerView
        // attaches it.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        holder.getViewBinding().setVariable(variableId, data.get(position));
        holder.getViewBinding().setVariable(BR.viewModel, model);
        // Applies the new values now rather than on the next frame, so a recycled row never shows
        // its previous item.
        holder.getViewBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
