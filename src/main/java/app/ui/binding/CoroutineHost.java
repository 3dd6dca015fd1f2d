package app.ui.binding;

import androidx.annotation.NonNull;

/**
 * Coroutine whose block is created up front and only runs once the coroutine is started.
 */
public final class CoroutineHost extends StandaloneCoroutine  {
    /** Continuation that runs the block. */
    @NonNull
    public final Continuation<UnitResult> state;

    public CoroutineHost(@NonNull CoroutineContext context,
                         @NonNull Sorter<? super CoroutineScope, ? super Continuation<? super UnitResult>, ?> action) {
        // Passing false makes the coroutine lazy. onStart then runs the block created below with
        // cancellation support.
        super(context, false);
        this.state = ContinuationKt.createCoroutineUnintercepted(action, this, this);
    }

    @Override
    public void onStart() {
        CancellableKt.startCoroutineCancellable(state, this);
    }
}
