/*
 * Receives a single RxJava result and forwards it to one of two ThrowingConsumer callbacks. The
 * object is itself the AtomicReference that holds the upstream Disposable. onSubscribe stores that
 * Disposable once, dispose swaps in the disposed marker, and each terminal event marks the
 * observer disposed before running its callback. As a result, isDisposed is true during and after
 * a callback.
 */
package app.ui.binding;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.LambdaConsumerIntrospection;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerSingleObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable, LambdaConsumerIntrospection {
    public final ThrowingConsumer<? super T> onSuccessConsumer;
    public final ThrowingConsumer<? super Throwable> onErrorConsumer;
    public static final long serialVersionUID = -7012088219455310787L;

    public ConsumerSingleObserver(final ThrowingConsumer<? super T> consumer, final ThrowingConsumer<? super Throwable> consumer2) {
        this.onSuccessConsumer = consumer;
        this.onErrorConsumer = consumer2;
    }

    @Override
    public boolean hasCustomOnError() {
        // False only when the error callback is the shared Functions.ON_ERROR_MISSING instance,
        // because identity is compared, not behaviour.
        return this.onErrorConsumer != Functions.ON_ERROR_MISSING;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return this.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onError(final Throwable t) {
        // lazySet records the terminal state without disposing the upstream, which has already
        // signalled its single terminal event.
        this.lazySet(DisposableHelper.DISPOSED);
        try {
            this.onErrorConsumer.accept(t);
        } catch (Throwable t2) {
            Exceptions.throwIfFatal(t2);
            // A failing error callback is reported together with the original error so neither is
            // lost; throwIfFatal rethrows fatal throwables first.
            RxJavaPlugins.onError(new CompositeException(t, t2));
        }
    }

    @Override
    public void onSubscribe(final Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void onSuccess(final T t) {
        this.lazySet(DisposableHelper.DISPOSED);
        try {
            this.onSuccessConsumer.accept(t);
        } catch (Throwable t2) {
            Exceptions.throwIfFatal(t2);
            RxJavaPlugins.onError(t2);
        }
    }
}
