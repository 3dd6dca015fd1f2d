/*
 * Fits a BaseQuickAdapter to one layout: the library calls convert for each row, and convert hands
 * the holder and item to the subclass's bindItem.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A list of rows shown with one layout; subclasses fill each row's views in bindItem.
 */
public abstract class BaseItemAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseItemAdapter(int layoutId) {
        // A null list is passed, so the rows come later through initItems.
        super(layoutId, null);
    }

    /** Shows these rows in place of the ones shown. */
    public void initItems(List<T> items) {
        setList(items);
    }

    public abstract void bindItem(@NonNull BaseViewHolder holder, @NonNull T item);

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        bindItem(holder, item);
    }
}
