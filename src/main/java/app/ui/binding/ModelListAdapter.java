/*
 * Adapter over ListItem rows tied to a shared BaseViewModel, with the model, layout id and
 * variable id handled by the base class.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import com.ixlatro.base.base.mvvm.BaseViewModel;

import java.util.List;

/**
 * 数据驱动列表
 */
public class ModelListAdapter extends BaseModelAdapter<ListItem> {

    @NonNull
    public List<ListItem> items;

    public ModelListAdapter(@NonNull BaseViewModel commonModel , @NonNull List<ListItem> list , int layoutId , int variableId) {
        super(commonModel , layoutId , variableId);
        // The list is kept here by reference and then handed to initItems.
        items = list;
        initItems(list);
    }

    @NonNull
    public final List<ListItem> getItems() {
        return items;
    }

    public final void setItems(@NonNull List<ListItem> items) {
        this.items = items;
    }
}
