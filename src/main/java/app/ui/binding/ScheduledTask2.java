/*
 * Runnable with a three-state lifecycle: idle, scheduled and done. `startWith` runs the task
 * synchronously only from idle. Starting while already scheduled is ignored. Starting after
 * completion runs the pending action again right away. `reset` returns the task to idle and keeps
 * any pending action.
 */
package app.ui.binding;

public abstract class ScheduledTask2 implements Runnable {
    public static final byte STATE_IDLE = 0;
    public static final byte STATE_SCHEDULED = 1;
    public static final byte STATE_DONE = 2;

    public byte state;
    public Runnable pending;

    public ScheduledTask2() {
        this.state = STATE_IDLE;
    }

    public void reset() {
        state = STATE_IDLE;
    }

    public void finish() {
        if (pending != null) {
            // The pending action runs before the state becomes done, so code inside it still sees
            // the previous state.
            pending.run();
        }

        state = STATE_DONE;
    }

    public void setPending(Runnable runnable) {
        pending = runnable;
    }

    public void start() {
        startWith(null);
    }

    public void startWith(Runnable runnable) {
        // A null argument keeps the pending action that was set earlier.
        if (runnable != null) {
            pending = runnable;
        }

        switch (state) {
            case STATE_IDLE:
                // The state is set before `run()` so that a nested start during the run falls into
                // the scheduled case and does nothing.
                state = STATE_SCHEDULED;
                run();
                break;
            case STATE_SCHEDULED:
                break;

            case STATE_DONE:
                finish();
                break;
        }
    }
}
