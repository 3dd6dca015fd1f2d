/*
 * getItemType returns a layout resource id, so rows with the same layout share one view type.
 */
package app.ui.binding;

/**
 * A row of BaseListAdapter's lists: its type is the layout it is shown with.
 */
public interface Item {
    int getItemType();
}
