/*
 * Runs each submitted Runnable directly on the calling thread, handed out as one lazily created
 * shared instance.
 */
package app.ui.binding;

import androidx.annotation.RequiresApi;
import java.util.concurrent.Executor;

@RequiresApi(21)
public final class DirectExecutor implements Executor
{
    /**
     * Volatile so a thread reading it outside the lock sees a fully constructed object.
     */
    public static volatile DirectExecutor instance;

    public static Executor getInstance()
    {
        if (instance != null)
            return instance;

        // Double-checked creation: the lock is taken only while instance is still null, and the
        // second check stops two racing threads from each creating one.
        synchronized (DirectExecutor.class)
        {
            if (instance == null)
                instance = new DirectExecutor();

            return instance;
        }
    }

    @Override
    public void execute(final Runnable command)
    {
        // Runs synchronously; any exception from the command reaches the caller of execute.
        command.run();
    }
}
