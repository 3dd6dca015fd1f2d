package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class ChildCancelHandle extends JobImpl {

    public ChildCancelHandle(@Nullable Job parent) {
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
