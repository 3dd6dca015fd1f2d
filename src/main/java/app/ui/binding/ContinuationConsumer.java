/*
 * The flag is the AtomicBoolean this class extends, not a separate field. accept flips it with one
 * compare-and-set, so exactly one call resumes the continuation. toString reports the flag.
 */
package app.ui.binding;

import androidx.annotation.RequiresApi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import kotlin.coroutines.Continuation;

/**
 * Consumer that resumes its continuation with the first value it accepts; later values are dropped.
 */
@RequiresApi(24)
public final class ContinuationConsumer<T> extends AtomicBoolean implements Consumer<T> {
    public final Continuation<? super T> continuation;

    public ContinuationConsumer(Continuation<? super T> continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override
    public void accept(T value) {
        // If two threads call accept at the same time, only one compareAndSet succeeds; the
        // loser's value is dropped.
        if (compareAndSet(false, true)) {
            continuation.resumeWith(value);
        }
    }

    @Override
    public String toString() {
        // This reads true once a value has been accepted.
        return "ContinuationConsumer(resultAccepted = " + get() + ")";
    }
}
