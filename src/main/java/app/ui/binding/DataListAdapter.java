/*
 * Adapter over a typed list of ListItem rows that keeps its own reference to the caller's list and
 * adds no per-item binding.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 数据模板列表
 */
public final class DataListAdapter<T extends ListItem> extends BaseItemAdapter<T> {

    @NonNull
    public List<T> items;

    public DataListAdapter(@NonNull List<T> dataList, int layoutId) {
        super(layoutId);
        // Keeps the passed list itself, not a copy, and gives that same list to initItems.
        items = dataList;
        initItems(dataList);
    }

    @Override
    public void bindItem(@NonNull BaseViewHolder holder, @NonNull T item) {
    }

    @NonNull
    public final List<T> getItems() {
        return items;
    }

    public final void setItems(@NonNull List<T> items) {
        this.items = items;
    }
}
