/*
 * Posts runnables to one Handler on the main looper, created once when the class loads.
 */
package app.ui.binding;

import android.os.Handler;
import android.os.Looper;

/** Runs work later on the main thread, after the code that posts it. */
public class TaskRunner {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        // Even when called on the main thread, the task waits in the queue until the current
        // message has finished.
        handler.post(task);
    }
}
