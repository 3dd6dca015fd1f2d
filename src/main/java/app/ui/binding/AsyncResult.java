/*
 * Read-only view that lets listeners ask whether the task was canceled.
 */
package app.ui.binding;

/**
 * Result of an asynchronous task, as its completion listeners see it.
 */
public interface AsyncResult<TResult> {
    boolean isCanceled();
}
