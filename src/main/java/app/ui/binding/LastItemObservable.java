/*
 * Relays only the final item of an upstream sequence. Each onNext overwrites the stored value; on
 * completion the stored value, if any, is sent downstream, followed by completion. An error drops
 * the stored value and is forwarded. The inner observer is handed downstream as its Closeable, so
 * disposing it clears the value and disposes the upstream.
 */
package app.ui.binding;

public final class LastItemObservable<T> extends AbstractObservableWithUpstream<T, T> {

    public LastItemObservable(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new LastItemObserver<>(observer));
    }

    public static final class LastItemObserver<T> implements Observer<T>, Closeable {

        public final Observer<? super T> downstream;

        public Closeable upstream;

        /**
         * Holds only the most recent item; earlier items are overwritten and never reach
         * downstream.
         */
        public T lastValue;

        public LastItemObserver(Observer<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Closeable closeable) {
            if (DisposableHelper.validate(this.upstream, closeable)) {
                this.upstream = closeable;
                // Passes this observer rather than the upstream handle, so a downstream dispose
                // also clears lastValue.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            lastValue = t;
        }

        @Override
        public void onError(Throwable e) {
            lastValue = null;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            emitLast();
        }

        public void emitLast() {
            T item = lastValue;
            // An upstream that completes without items sends only onComplete; clearing the field
            // before emitting stops a later call from sending it twice.
            if (item != null) {
                lastValue = null;
                downstream.onNext(item);
            }
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            lastValue = null;
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
