/*
 * Disposable base class that runs a subclass's onDisposed cleanup at most once, on the Android
 * main thread, whichever thread calls dispose.
 */
package app.ui.binding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MainThreadDisposable implements Disposable {

  public final AtomicBoolean disposed = new AtomicBoolean();

  public static void assertMainThread() {
    // A thread with no Looper gets null here and also fails the check.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException(
          "Expected to be called on the main thread but was " + Thread.currentThread().getName());
    }
  }

  @Override
  public final void dispose() {
    // compareAndSet lets only the first dispose call through, so repeated or concurrent calls do
    // nothing.
    if (disposed.compareAndSet(false, true)) {
      if (Looper.myLooper() == Looper.getMainLooper()) {
        onDisposed();
      } else {
        // Off the main thread the cleanup is posted, so isDisposed can report true before
        // onDisposed has run.
        AndroidSchedulers.mainThread().scheduleDirect(
            new Runnable() {
              @Override
              public void run() {
                onDisposed();
              }
            });
      }
    }
  }

  @Override
  public final boolean isDisposed() {
    return disposed.get();
  }

  public abstract void onDisposed();
}
