/*
 * A one-method callback run when a task is cancelled.
 */
package app.ui.binding;

/**
 * Told when a task is canceled.
 */
public interface CancelCallback {
    void onCancel();
}
