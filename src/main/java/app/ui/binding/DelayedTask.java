package app.ui.binding;

import kotlin.jvm.JvmField;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.scheduling.Task;
import kotlinx.coroutines.scheduling.TaskContext;

/**
 * Runs a runnable after a delay and always reports completion to its task context.
 */
public final class DelayedTask extends Task {

    @NotNullValue
    @JvmField
    public final Runnable runnable;

    public DelayedTask(@NotNullValue Runnable runnable, long millis, @NotNullValue TaskContext taskContext) {
        super(millis, taskContext);
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            this.runnable.run();
        } finally {
            taskContext.afterTask();
        }
    }

    @Override
    @NotNullValue
    public String toString() {
        return "Task[" + DebugStringsKt.getClassSimpleName(this.runnable) + "@" + DebugStringsKt.getHexAddress(this.runnable) + ", " + submissionTime + ", " + taskContext + "]";
    }
}
