/*
 * Unit tests of RxJava-style helpers: a disposable holder that can be swapped, a
 * Single-to-Completable flatMap, a one-thread scheduler and a dispose-once base. Each test checks
 * disposal state or error routing right after the calls, with RxJavaPlugins' error handler
 * captured where a failure is expected.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReactivePiecesBTest {

  @Test
  public void swappableDisposableDisposesTheOldOnUpdateButNotOnReplace() {
    Disposable a = Disposables.empty(), b = Disposables.empty(), c = Disposables.empty();
    SwappableDisposable sd = new SwappableDisposable(a);
    // replace swaps in b without disposing a, while update disposes the one it swaps out (b) and
    // dispose reaches the current delegate c.
    sd.replace(b);
    assertFalse(a.isDisposed());
    sd.update(c);
    assertTrue(b.isDisposed());
    sd.dispose();
    assertTrue(c.isDisposed() && sd.isDisposed() && sd.getDelegate().isDisposed());
  }

  @Test
  public void flatMapCompletableFinishesAsTheMappedSourceDoes() {
    java.util.List<Throwable> reported = new java.util.ArrayList<>();
    RxJavaPlugins.setErrorHandler(reported::add);
    new SingleFlatMapCompletable<Integer>(Single.just(1), v -> Completable.complete()).test().assertComplete();
    new SingleFlatMapCompletable<Integer>(Single.just(1), v -> Completable.error(new IllegalStateException()))
        .test().assertError(IllegalStateException.class);
    // A mapper that returns null fails the subscriber with NullPointerException rather than
    // crashing the test.
    new SingleFlatMapCompletable<Integer>(Single.just(1), v -> null).test().assertError(NullPointerException.class);
    // Reset before the check, so an empty list means none of the three cases sent an undeliverable
    // error to the global handler.
    RxJavaPlugins.reset();
    assertTrue(reported.isEmpty());
  }

  @Test
  public void singleSchedulerRunsDirectAndRepeatingTasksOnItsThread() throws Exception {
    SingleScheduler scheduler = new SingleScheduler();
    CountDownLatch thrice = new CountDownLatch(3);
    String[] thread = new String[1];
    scheduler.scheduleDirect(() -> thread[0] = Thread.currentThread().getName());
    // Zero initial delay and zero period; the latch waits for three runs, for five seconds at
    // most.
    Disposable repeating = scheduler.schedulePeriodicallyDirect(thrice::countDown, 0, 0, TimeUnit.MILLISECONDS);
    assertTrue(thrice.await(5, TimeUnit.SECONDS));
    repeating.dispose();
    assertTrue(repeating.isDisposed());
    assertTrue(thread[0].startsWith(SingleScheduler.THREAD_NAME_PREFIX));
    scheduler.shutdown();
    Throwable[] reported = new Throwable[1];
    RxJavaPlugins.setErrorHandler(e -> reported[0] = e);
    try {
      // After shutdown the scheduler refuses new work: it hands back an already disposed
      // Disposable and reports the RejectedExecutionException, wrapped, to the plugin handler.
      assertTrue(scheduler.scheduleDirect(() -> { }).isDisposed());
    } finally {
      RxJavaPlugins.reset();
    }
    assertTrue(reported[0].getCause() instanceof RejectedExecutionException);
  }

  @Test
  public void mainThreadDisposableCleansUpOnce() {
    AtomicInteger runs = new AtomicInteger();
    // Runs under Robolectric, so dispose is called on the main thread; onDisposed must run once
    // however often dispose is called.
    MainThreadDisposable d = new MainThreadDisposable() {
      @Override public void onDisposed() { runs.incrementAndGet(); }
    };
    d.dispose();
    d.dispose();
    assertEquals(1, runs.get());
  }
}
