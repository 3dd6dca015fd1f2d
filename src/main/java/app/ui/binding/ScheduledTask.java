/*
 * Runs a Runnable on an ExecutorService over and over: each call runs the task and then resubmits
 * the same instance, storing the newest Future in downstream, while upstream holds a Future
 * supplied from outside. Disposing swaps both slots to a shared sentinel and cancels what they
 * held, and any Future stored after that is cancelled at once. If the task throws, the error goes
 * to RxJavaPlugins and nothing is resubmitted.
 */
package app.ui.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledTask implements Callable<Void>, Disposable {

  /**
   * Shared marker placed in both slots by dispose and compared by identity.
   */
  public static final FutureTask<Void> DISPOSED_FUTURE = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);

  public final Runnable task;

  public final ExecutorService executor;

  public final AtomicReference<Future<?>> upstream;

  public final AtomicReference<Future<?>> downstream;

  /**
   * Holds the executing thread during call, so a cancel issued from inside the task does not
   * interrupt its own thread.
   */
  public Thread runner;

  public ScheduledTask(Runnable task, ExecutorService executor) {
    this.task = task;
    this.upstream = new AtomicReference<>();
    this.downstream = new AtomicReference<>();
    this.executor = executor;
  }

  @Override
  public void dispose() {
    Future<?> previousUpstream = upstream.getAndSet(DISPOSED_FUTURE);
    if (previousUpstream != null && previousUpstream != DISPOSED_FUTURE) {
      // Interrupts only when dispose runs on a thread other than the one currently running the
      // task.
      previousUpstream.cancel(runner != Thread.currentThread());
    }
    Future<?> previousDownstream = downstream.getAndSet(DISPOSED_FUTURE);
    if (previousDownstream != null && previousDownstream != DISPOSED_FUTURE) {
      previousDownstream.cancel(runner != Thread.currentThread());
    }
  }

  @Override
  public Void call() throws Exception {
    runner = Thread.currentThread();
    try {
      task.run();
      // Resubmitting this same instance makes the task repeat until it is disposed or it throws.
      setDownstream(executor.submit(this));
      runner = null;
    } catch (Throwable e) {
      runner = null;
      RxJavaPlugins.onError(e);
    }
    return null;
  }

  @Override
  public boolean isDisposed() {
    // Only upstream is checked; a Future stored through setUpstream never equals the sentinel.
    return upstream.get() == DISPOSED_FUTURE;
  }

  public void setUpstream(Future<?> f) {
    for (;;) {
      Future<?> current = upstream.get();
      if (current == DISPOSED_FUTURE) {
        f.cancel(runner != Thread.currentThread());
        return;
      }
      // If another thread changed the slot between get and compareAndSet, the loop reads it again.
      // A concurrent dispose is therefore seen, and f is cancelled.
      if (upstream.compareAndSet(current, f)) {
        return;
      }
    }
  }

  public void setDownstream(Future<?> f) {
    for (;;) {
      Future<?> current = downstream.get();
      if (current == DISPOSED_FUTURE) {
        f.cancel(runner != Thread.currentThread());
        return;
      }
      if (downstream.compareAndSet(current, f)) {
        return;
      }
    }
  }
}
