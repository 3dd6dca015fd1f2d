/*
 * One-shot completion signal. Callbacks added before complete() are queued and run once, in order,
 * when it is called. Callbacks added afterwards run immediately on the adding thread.
 */
package app.ui.binding;

import java.util.ArrayList;
import java.util.List;

public class Completion extends Notifier {

    public final List<Runnable> callbacks = new ArrayList<>();
    public final Object lock = new Object();
    public boolean done = false;

    @Override
    public boolean isDone() {
        return done;
    }

    @Override
    public Notifier addListener(Runnable callback) {
        synchronized (lock) {
            if (done) {
                callback.run();
            } else {
                callbacks.add(callback);
            }
        }
        return this;
    }

    /*
     * Marks this as done and runs the waiting callbacks.
     */
    public final void complete() {
        // This is an unlocked early exit. The check is repeated under the lock so that only one
        // caller runs the queued callbacks.
        if (done) {
            return;
        }
        synchronized (lock) {
            if (done) {
                return;
            }
            done = true;
            for (Runnable callback : callbacks) {
                callback.run();
            }
        }
    }
}
