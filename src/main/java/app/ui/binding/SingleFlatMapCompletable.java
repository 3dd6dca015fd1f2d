/*
 * Completable operator that waits for a Single's value, asks the mapper for a CompletableSource
 * built from it, and subscribes to that source. One FlatMapObserver observes both sources and is
 * also the disposable given downstream. Its atomic reference holds whichever upstream is current,
 * so disposing it cancels the Single before a value arrives and the inner Completable after one
 * has.
 */
package app.ui.binding;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the Single, maps its value to a CompletableSource, and finishes the way that source
 * finishes.
 */
public final class SingleFlatMapCompletable<T> extends Completable {

  public final Function<? super T, ? extends CompletableSource> mapper;

  public final SingleSource<T> source;

  public SingleFlatMapCompletable(
      SingleSource<T> source, Function<? super T, ? extends CompletableSource> mapper) {
    this.source = source;
    this.mapper = mapper;
  }

  @Override
  public void subscribeActual(CompletableObserver observer) {
    FlatMapObserver<T> parent = new FlatMapObserver<>(observer, mapper);
    // Downstream gets the disposable before the Single is subscribed, so it can dispose before any
    // event arrives.
    observer.onSubscribe(parent);
    source.subscribe(parent);
  }

  public static final class FlatMapObserver<T>
      extends AtomicReference<Disposable>
      implements SingleObserver<T>, CompletableObserver, Disposable {

    public static final long serialVersionUID = -2177128922851101253L;

    public final CompletableObserver downstream;

    public final Function<? super T, ? extends CompletableSource> mapper;

    public FlatMapObserver(CompletableObserver actual, Function<? super T, ? extends CompletableSource> mapper) {
      this.downstream = actual;
      this.mapper = mapper;
    }

    @Override
    public void dispose() {
      DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
      return DisposableHelper.isDisposed(get());
    }

    @Override
    public void onSubscribe(Disposable d) {
      // replace stores the new upstream without disposing the old one, so the inner Completable's
      // disposable takes over from the Single's finished one; if already disposed, the new one is
      // disposed at once.
      DisposableHelper.replace(this, d);
    }

    @Override
    public void onSuccess(T value) {
      CompletableSource c;

      try {
        // A mapper that throws or returns null ends the Completable through onError, while
        // throwIfFatal rethrows fatal errors instead.
        c = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null CompletableSource");
      } catch (Throwable ex) {
        Exceptions.throwIfFatal(ex);
        onError(ex);
        return;
      }

      // Skips subscribing to the mapped source when downstream disposed during the mapper call.
      if (!isDisposed()) {
        c.subscribe(this);
      }
    }

    @Override
    public void onError(Throwable e) {
      downstream.onError(e);
    }

    @Override
    public void onComplete() {
      downstream.onComplete();
    }
  }
}
