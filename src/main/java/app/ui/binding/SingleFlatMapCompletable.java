package app.ui.binding;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the Single, maps its value to a CompletionSource, and finishes the way that source
 * finishes.
 */
public final class SingleFlatMapCompletable<T> extends BaseCompletable {

  public final Mapper<? super T, ? extends CompletionSource> mapper;

  public final SingleProducer<T> source;

  public SingleFlatMapCompletable(
      SingleProducer<T> source, Mapper<? super T, ? extends CompletionSource> mapper) {
    this.source = source;
    this.mapper = mapper;
  }

  @Override
  public void subscribeActual(CompletionObserver observer) {
    FlatMapObserver<T> parent = new FlatMapObserver<>(observer, mapper);
    // Downstream gets the disposable before the source starts, so it can cancel from the first
    // signal.
    observer.onSubscribe(parent);
    source.subscribe(parent);
  }

  /**
   * The held Disposable is the Single's subscription at first, then the mapped source's.
   */
  public static final class FlatMapObserver<T>
      extends AtomicReference<Disposable>
      implements SingleObserver<T>, CompletionObserver, Disposable {

    public static final long serialVersionUID = -2177128922851101253L;

    public final CompletionObserver downstream;

    public final Mapper<? super T, ? extends CompletionSource> mapper;

    public FlatMapObserver(CompletionObserver actual, Mapper<? super T, ? extends CompletionSource> mapper) {
      this.downstream = actual;
      this.mapper = mapper;
    }

    @Override
    public void dispose() {
      // Disposes whichever upstream is held at the moment.
      DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
      return DisposableHelper.isDisposed(get());
    }

    @Override
    public void onSubscribe(Disposable d) {
      DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T value) {
      CompletionSource c;

      try {
        // A null result from the mapper becomes an error instead of being subscribed.
        c = RxObjects.requireNonNull(mapper.apply(value), "The mapper returned a null CompletableSource");
      } catch (Throwable ex) {
        RxPlugins.onError(ex);
        onError(ex);
        return;
      }

      // If downstream already disposed, the mapped source is never subscribed.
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
