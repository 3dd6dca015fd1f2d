package app.ui.binding;

/**
 * An item a Loader hands out.
 */
public interface LoadedItem {
}
