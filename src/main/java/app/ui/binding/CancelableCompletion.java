/*
 * Passes a cancellation notice to a `CancelCallback` on a given executor, but only when the
 * completed result reports cancellation. `cancel()` and the executor task share `lock`. Once
 * `cancel()` has run, a notice still waiting on the executor finds the callback null and does
 * nothing.
 */
package app.ui.binding;

import java.util.concurrent.Executor;

public class CancelableCompletion<TResult> implements CompletionListener<TResult> {
    public final Object lock = new Object();
    public CancelCallback callback;
    public Executor executor;

    public CancelableCompletion(Executor executor, CancelCallback callback) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void cancel() {
        synchronized(this.lock) {
            this.callback = null;
        }
    }

    @Override
    public final void onComplete(AsyncResult<TResult> result) {
        // Only a canceled result triggers the callback; any other result is ignored.
        if (result.isCanceled()) {
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    // The lock is held while `onCancel` runs, so a concurrent `cancel()` waits
                    // until the callback has returned.
                    synchronized(CancelableCompletion.this.lock) {
                        if (CancelableCompletion.this.callback != null) {
                            CancelableCompletion.this.callback.onCancel();
                        }

                    }
                }
            });
        }

    }
}
