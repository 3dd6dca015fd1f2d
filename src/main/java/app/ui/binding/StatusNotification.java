/*
 * Subclasses supply only the text; the class itself holds no state.
 */
package app.ui.binding;

/** A notice shown above the conversation list; showMessage is its text. */
public abstract class StatusNotification {
    public abstract String showMessage();
}
