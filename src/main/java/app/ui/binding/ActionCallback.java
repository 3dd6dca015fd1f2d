/*
 * Callback with no arguments or result, invoked to signal that an action happened.
 */
package app.ui.binding;

public interface ActionCallback {
    void onAction();
}
