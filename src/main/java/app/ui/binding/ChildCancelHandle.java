package app.ui.binding;

public final class ChildCancelHandle extends CoroutineJobImpl {

    public ChildCancelHandle(@Nullable CoroutineJob parent) {
        super(parent);
    }

    /**
     * Returning false means a failing child does not cancel this job.
     */
    @Override
    public boolean childCancelled(@NonNull Throwable cause) {
        // Child failures are not taken over by this job
        return false;
    }
}
