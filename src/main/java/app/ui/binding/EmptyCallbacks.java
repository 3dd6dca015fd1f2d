/*
 * Provides a TransitionCallbacks whose start, stop and cancel handlers all do nothing, for places
 * that need no transition events.
 */
package app.ui.binding;

public class EmptyCallbacks implements TransitionCallbacks {
    @Override // app.ui.binding.TransitionCallbacks
    public void onStart() {
    }

    @Override // app.ui.binding.TransitionCallbacks
    public void onStop() {
    }

    @Override // app.ui.binding.TransitionCallbacks
    public void onCancel() {
    }
}
