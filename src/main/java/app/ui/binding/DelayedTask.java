/*
 * Wraps a Runnable as a coroutine scheduler Task that carries a submission time and a task
 * context. run executes the runnable and then calls the context's afterTask, even when the
 * runnable throws. toString builds a debug label from the runnable's class and address, the time
 * and the context.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import kotlin.jvm.JvmField;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.scheduling.Task;
import kotlinx.coroutines.scheduling.TaskContext;

public final class DelayedTask extends Task {

    @NonNull
    @JvmField
    public final Runnable runnable;

    public DelayedTask(@NonNull Runnable runnable, long millis, @NonNull TaskContext taskContext) {
        // millis is passed as the task's submission time, which toString prints.
        super(millis, taskContext);
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            this.runnable.run();
        } finally {
            // This call sits in finally so the context is told the task ended even if the runnable
            // throws.
            taskContext.afterTask();
        }
    }

    @Override
    @NonNull
    public String toString() {
        return "Task[" + DebugStringsKt.getClassSimpleName(this.runnable) + "@" + DebugStringsKt.getHexAddress(this.runnable) + ", " + submissionTime + ", " + taskContext + "]";
    }
}
