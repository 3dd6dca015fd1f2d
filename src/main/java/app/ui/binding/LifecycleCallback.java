/*
 * Declares a pair of start and stop callbacks for implementers.
 */
package app.ui.binding;

public interface LifecycleCallback{
    void onStart();
    void onStop();
}
