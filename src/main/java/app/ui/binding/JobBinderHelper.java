/*
 * Provides a static accessor that returns the binder of a given JobServiceEngine.
 */
package app.ui.binding;

import android.app.job.JobServiceEngine;
import android.os.IBinder;

public final class JobBinderHelper {

  public static IBinder binderOf(JobServiceEngine engine) {
    return engine.getBinder();
  }
}
