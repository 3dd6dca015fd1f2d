/*
 * Adapter model for ListItem rows, built from a shared BaseViewModel plus a view type and a layout
 * resource id. The constructor keeps the given list in items and also hands every entry to the
 * inherited addAll.
 */
package app.ui.binding;

import org.jetbrains.annotations.NotNull;

import com.ixlatro.base.base.mvvm.BaseViewModel;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class ItemListViewModel extends BaseModelAdapter<ListItem> {

    @NotNull
    public List<ListItem> items ;

    public ItemListViewModel( @NotNull BaseViewModel commonModel, @NotNull List<ListItem> list,int itemViewType, int itemLayoutResId) {
        super(commonModel, itemViewType, itemLayoutResId);

        Intrinsics.checkNotNullParameter(commonModel, "commonModel");
        Intrinsics.checkNotNullParameter(list, "list");


        items = list;
        // Loads the entries through the inherited addAll, so they are in place as soon as
        // construction returns.
        this.addAll((Collection)list);
    }



    @NotNull
    public final List<ListItem> getItems() {
        return  items;
    }

    /**
     * Replaces only the field reference; unlike the constructor, nothing is passed to addAll here.
     */
    public final void setItems(@NotNull List<ListItem> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
         items = list;
    }
}
