/*
 * Declares logging, readiness and submission of work specs, plus a page size of 50 and a limit of
 * four pages, 200.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.work.impl.model.WorkSpec;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface TaskHandler {

    void log(@NonNull String funcName);

    boolean isReady();

    void submit(@NonNull WorkSpec... targets);

    int PAGE_SIZE = 50;

    int LIMIT = PAGE_SIZE * 4;

}
