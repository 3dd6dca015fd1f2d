/*
 * Returning false lets the tap fall through to the platform's own link handling.
 */
package app.ui.binding;

/** Hears a tapped link; true when it handled the link. */
public interface LinkClickListener {
    boolean onLinkClick(String link);
}
