/*
 * Static helper that wraps an Intent in a new JobWorkItem, the unit JobScheduler enqueues.
 */
package app.ui.binding;

import android.app.job.JobWorkItem;
import android.content.Intent;

/**
 * JobWorkItem 工厂类，专门用于创建JobWorkItem实例
 */
public final class JobWorkItemFactory {

    public static JobWorkItem create(Intent intent) {
        return new JobWorkItem(intent);
    }
}
