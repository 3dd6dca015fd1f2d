package app.ui.binding;

/**
 * Base type of the holders; it declares no members.
 */
public interface Holder {
}
