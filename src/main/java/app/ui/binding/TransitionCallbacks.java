/*
 * The three events a transition reports to its listener.
 */
package app.ui.binding;

/**
 * The events of a transition.
 */
public interface TransitionCallbacks {

    void onStart();

    void onStop();

    void onCancel();
}
