package app.ui.binding;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An atomically updatable/replaceable Disposable container.
 */
public final class SwappableDisposable implements Disposable {

    /**
     * The reference is public, so it can be read or set directly without going through
     * DisposableHelper.
     */
    public final AtomicReference<Disposable> current;

    public SwappableDisposable() {
        current = new AtomicReference<>();
    }

    public SwappableDisposable(@NonNull Disposable initialDisposable) {
        this.current = new AtomicReference<>(initialDisposable);
    }

    /**
     * Replaces the contained Disposable with the given next Disposable.
     *
     * @param next the next Disposable
     */
    public boolean replace(@NonNull Disposable next) {
        return DisposableHelper.replace(current, next);
    }

    /**
     * Updates the contained Disposable to the given next Disposable.
     *
     * @param next the next Disposable
     */
    public boolean update(@NonNull Disposable next) {
        return DisposableHelper.set(current, next);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(current);
    }

    @Override
    public boolean isDisposed() {
        // Only reads the stored reference, so the result reflects the DISPOSED marker once
        // dispose() has run.
        return DisposableHelper.isDisposed(current.get());
    }

    @NonNull
    public Disposable getDelegate() {
        Disposable disposable = current.get();
        // The internal DISPOSED marker is never handed out; after disposal callers get
        // Disposables.disposed(), so the result is never that marker.
        return disposable == DisposableHelper.DISPOSED ? Disposables.disposed() : disposable;
    }
}
