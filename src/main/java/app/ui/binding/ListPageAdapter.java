/*
 * Passes its list, layout id and variable id straight to BaseDataBindingAdapter, adding nothing
 * else.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 数据驱动列表
 */
public class ListPageAdapter<T> extends BaseDataBindingAdapter<T> {

    public ListPageAdapter(@NonNull List<T> commonData, int layoutId, int variableId) {
        super(commonData, layoutId, variableId);
    }
}
