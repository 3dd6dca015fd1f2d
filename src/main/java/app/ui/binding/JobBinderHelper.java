package app.ui.binding;

import android.os.IBinder;

import androidx.core.app.JobIntentService;

/**
 * Exposes the engine's binder through a static call.
 */
public final class JobBinderHelper {

  public static IBinder binderOf(JobIntentService.JobServiceEngineImpl engine) {
    return engine.getBinder();
  }
}
