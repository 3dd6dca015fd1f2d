/*
 * Passes a MaybeSource through unchanged, wrapping each subscriber in a WrappedObserver. The
 * wrapper forwards success, error and completion as they are, but gives downstream itself as the
 * Disposable, so disposal goes through the wrapper to the upstream.
 */
package app.ui.binding;

public final class SingleWrapper<T> extends AbstractMaybeWithUpstream<T, T> {
    public SingleWrapper(MaybeSource<T> maybeSource) {
        super(maybeSource);
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> maybeObserver) {
        this.source.subscribe(new WrappedObserver<>(maybeObserver));
    }

    public static final class WrappedObserver<T> implements MaybeObserver<T>, Disposable {
        public final MaybeObserver<? super T> downstream;
        public Disposable upstream;

        public WrappedObserver(MaybeObserver<? super T> maybeObserver) {
            this.downstream = maybeObserver;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Only the first upstream is accepted. A later onSubscribe fails validation and is not
            // passed downstream.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            // Swaps the upstream reference for the DISPOSED marker after disposing it.
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            // Before onSubscribe, upstream is null, so this call throws.
            return this.upstream.isDisposed();
        }
    }
}
