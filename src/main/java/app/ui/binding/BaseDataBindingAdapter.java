/*
 * Single-layout RecyclerView adapter built on BaseQuickAdapter that fills each row through data
 * binding. For ordinary view types, onCreateViewHolder inflates layoutResId with DataBindingUtil.
 * onBindViewHolder then assigns the row's item to the binding variable variableId, calls the
 * convert hook and flushes pending bindings; four fixed view types skip both paths and go to the
 * superclass.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseDataBindingAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public int layoutResId;
    public int variableId;
    /**
     * The layout id goes to the superclass and is also kept here, because onCreateViewHolder reads
     * this copy.
     */
    public BaseDataBindingAdapter(@NonNull List<T> data, int layoutResId, int variableId) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
        this.variableId = variableId;
    }

    /**
     * Empty hook; subclasses add work that runs after the item variable is set and before pending
     * bindings are executed.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, T item) {   }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            // 特殊视图类型交给父类处理
            case 268435729:
            case 268436002:
            case 268436275:
            case 268436821: {
                super.onBindViewHolder(holder, position);
                break;
            }
            default: {
                ViewDataBinding viewBinding =
                    DataBindingUtil.getBinding(holder.itemView);
                if (viewBinding != null) {
                    // Adapter positions count header rows, so the data index subtracts
                    // getHeaderLayoutCount: with one header, position 3 binds data item 2. A view
                    // not inflated through data binding yields null and gets no variable.
                    viewBinding.setVariable(variableId, getData().get(position - getHeaderLayoutCount()));
                }
                convert(holder, getData().get(position - getHeaderLayoutCount()));
                viewBinding =
                    DataBindingUtil.getBinding(holder.itemView);
                if (viewBinding != null) {
                    // Applies the new values now rather than at the next frame.
                    viewBinding.executePendingBindings();
                }
                break;
            }
        }
    }
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 268435729:
            case 268436002:
            case 268436275:
            case 268436821: {
                return super.onCreateViewHolder(parent, viewType);
            }
            default:
                // Every ordinary view type gets the same layoutResId; attachToParent is false
                // because RecyclerView attaches the row itself.
                ViewDataBinding viewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), layoutResId, parent, false);

                BaseViewHolder baseViewHolder = new BaseViewHolder(viewBinding.getRoot());
                bindViewClickListener(baseViewHolder, viewType);
                onItemViewHolderCreated(baseViewHolder, viewType);
                return baseViewHolder;
        }
    }

    public final int getLayoutResId() {
        return this.layoutResId;
    }

    /**
     * Only affects holders created by later onCreateViewHolder calls.
     */
    public final void setLayoutResId(int i) {
        this.layoutResId = i;
    }
}
