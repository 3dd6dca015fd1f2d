/*
 * Gives the binding variable ids fixed names for the list adapters. When one of these ids is
 * passed to ViewDataBinding.setVariable, the item layout must declare a variable of that name;
 * otherwise the call returns false and nothing is bound.
 */
package app.ui.binding;

/** The binding variable ids the list item bindings use, by their BR names. */
public final class ViewHolderTags {
    public static final int ITEM = BR.item;
    public static final int ITEM_CLICK_LISTENER = BR.itemClickListener;
    public static final int ITEM_LONG_CLICK_LISTENER = BR.itemLongClickListener;
    public static final int ITEM_CHILD_CLICK_LISTENER = BR.itemChildClickListener;
    public static final int MAIN = BR.main;
    public static final int DETAIL = BR.detail;
    public static final int SEARCH = BR.search;
    public static final int SELECTION = BR.selection;
}
