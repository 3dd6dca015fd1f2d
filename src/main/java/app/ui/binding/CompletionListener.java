/*
 * This is a two-method callback contract; implementations choose how cancel affects an onComplete
 * that is still pending.
 */
package app.ui.binding;

/**
 * Listener told when an AsyncResult completes; cancel() stops it from reporting.
 */
public interface CompletionListener<TResult> {
    void onComplete(AsyncResult<TResult> result);

    void cancel();
}
