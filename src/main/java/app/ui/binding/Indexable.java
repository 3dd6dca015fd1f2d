/*
 * Declares one method returning a layout resource id, which both inflates the row and tells rows
 * apart.
 */
package app.ui.binding;

/**
 * A list item that names the layout it is shown with; the adapters use that layout as its view type.
 */
public interface Indexable {
    int getLayoutId();
}
