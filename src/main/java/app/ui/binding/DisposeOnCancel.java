/*
 * Cancellation handler that disposes the wrapped Disposable when its job is cancelled, with any
 * cause, including null.
 */
package app.ui.binding;

public final class DisposeOnCancel extends CancelHandlerBase {

    @NonNull
    public final Disposable handle;

    public DisposeOnCancel(@NonNull Disposable handle) {
        this.handle = handle;
    }

    @Override
    public Object invoke(Object p1) {
        // The argument is cast to Throwable, so a non-Throwable argument throws
        // ClassCastException.
        onCancel((Throwable) p1);
        return UnitResult.INSTANCE;
    }

    @NonNull
    @Override
    public String toString() {
        return "DisposeOnCancel[" + handle + ']';
    }

    @Override
    public void onCancel( @Nullable Throwable cause) {
        handle.dispose();
    }
}
