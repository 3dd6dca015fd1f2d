package app.ui.binding;

/**
 * A row of the data-driven lists (DataListAdapter, ModelListAdapter).
 */
public interface ListItem {
}
