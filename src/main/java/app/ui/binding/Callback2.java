/*
 * Callback interface with a single no-argument, no-result method.
 */
package app.ui.binding;

public interface Callback2 {

    void invoke();
}
