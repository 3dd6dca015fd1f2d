/*
 * Exposes a display label and an enabled flag for an item.
 */
package app.ui.binding;

public interface Labeled {
    String getLabel();

    boolean isEnabled();
}
