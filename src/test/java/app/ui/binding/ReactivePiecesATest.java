/*
 * Unit tests of small reactive and coroutine helpers, each built directly and driven by hand with
 * inline executors so every callback runs on the test thread before the assertion. They cover
 * one-shot delivery, errors routed to RxJavaPlugins, and listeners that fire once.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.camera.core.CameraEffect;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProcessor;
import io.reactivex.Single;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.scheduling.TaskContext;
import org.junit.Test;

public class ReactivePiecesATest {

  @Test
  public void consumerSingleObserverDeliversSuccessAndReportsAFailingErrorConsumer() {
    List<Object> seen = new ArrayList<>();
    // Both consumers add to seen, so success writes 5 at index 0, and the observer must count as
    // disposed once it has delivered.
    ConsumerSingleObserver<Integer> ok = new ConsumerSingleObserver<>(seen::add, seen::add);
    Single.just(5).subscribe(ok);
    assertEquals(5, seen.get(0));
    assertTrue(ok.isDisposed());

    // Routes errors the observer cannot deliver into seen; reset in finally so the handler does
    // not leak into other tests.
    RxJavaPlugins.setErrorHandler(seen::add);
    try {
      Single.<Integer>error(new IllegalStateException()).subscribe(new ConsumerSingleObserver<Integer>(v -> { }, e -> { throw new RuntimeException(); }));
      // Index 1 because seen already holds 5; the error consumer's own failure is combined with
      // the original error into a CompositeException.
      assertTrue(seen.get(1) instanceof CompositeException);
    } finally {
      RxJavaPlugins.reset();
    }
  }

  @Test
  public void childFailureDoesNotCancelTheSupervisingJob() {
    // A child job failing must leave the parent active.
    ChildCancelHandle parent = new ChildCancelHandle(null);
    new JobImpl(parent).completeExceptionally(new RuntimeException());
    assertTrue(parent.isActive());
  }

  @Test
  public void cancelableCompletionFiresOnlyForACanceledResultAndNotAfterCancel() {
    int[] calls = new int[1];
    // Runnable::run runs the callback inline, so calls is up to date after each onComplete.
    CancelableCompletion<String> completion = new CancelableCompletion<>(Runnable::run, () -> calls[0]++);
    completion.onComplete(() -> false);
    // Only a supplier returning true fires the callback; the call after cancel is ignored, so the
    // count stays 1.
    completion.onComplete(() -> true);
    completion.cancel();
    completion.onComplete(() -> true);
    assertEquals(1, calls[0]);
  }

  @Test
  public void continuationConsumerResumesOnce() {
    List<Object> resumed = new ArrayList<>();
    Consumer<String> consumer = ConsumerAdapterKt.asConsumer(new Continuation<String>() {
      @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
      @Override public void resumeWith(Object result) { resumed.add(result); }
    });
    consumer.accept("x");
    // The second accept is dropped: a continuation may be resumed only once.
    consumer.accept("y");
    assertEquals(List.of("x"), resumed);
  }

  @Test
  public void internalImageProcessorReturnsTheResponseOrWrapsTheFailure() throws Exception {
    ImageProcessor.Response response = new ImageProcessor.Response() { };
    IllegalStateException failure = new IllegalStateException();
    ImageProcessor.Request request = new ImageProcessor.Request() { };
    // Inline executor; a processor that returns normally has its response passed back unchanged.
    assertSame(response, new InternalImageProcessor(new CameraEffect(4, Runnable::run, r -> response) { }).process(request));
    try {
      // A throwing processor must surface as ImageCaptureException with the original exception as
      // its cause.
      new InternalImageProcessor(new CameraEffect(4, Runnable::run, r -> { throw failure; }) { }).process(request);
      throw new AssertionError("no exception");
    } catch (ImageCaptureException e) {
      assertSame(failure, e.getCause());
    }
  }

  @Test
  public void delayedTaskReportsCompletionEvenWhenItsRunnableThrows() {
    int[] after = new int[1];
    TaskContext context = new TaskContext() {
      @Override public int getTaskMode() { return 0; }
      @Override public void afterTask() { after[0]++; }
    };
    try {
      // The runnable's exception must propagate and afterTask must still have run once; reaching
      // the line after the try means it was swallowed.
      new DelayedTask(() -> { throw new IllegalStateException(); }, 0L, context).run();
    } catch (IllegalStateException expected) {
      assertEquals(1, after[0]);
      return;
    }
    throw new AssertionError("runnable's exception was swallowed");
  }

  @Test
  public void completionRunsWaitingListenersOnceAndLateOnesAtOnce() {
    Completion completion = new Completion();
    int[] runs = new int[2];
    // A listener added before completion waits; the second complete must not rerun it, and a
    // listener added afterwards runs at once.
    completion.addListener(() -> runs[0]++);
    assertEquals(0, runs[0]);
    completion.complete();
    completion.complete();
    completion.addListener(() -> runs[1]++);
    assertEquals(1, runs[0]);
    assertEquals(1, runs[1]);
  }
}
