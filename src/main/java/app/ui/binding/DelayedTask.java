package app.ui.binding;

/**
 * Runs a runnable after a delay and always reports completion to its task context.
 */
public final class DelayedTask extends SchedulerTask {

    @NotNullValue
    @ExposedField
    public final Runnable runnable;

    public DelayedTask(@NotNullValue Runnable runnable, long millis, @NotNullValue SchedulerTaskContext taskContext) {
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
        return "Task[" + DebugNames.classSimpleName(this.runnable) + "@" + DebugNames.hexAddress(this.runnable) + ", " + submissionTime + ", " + taskContext + "]";
    }
}
