/*
 * Returns Build.MODEL, re-reading it when more than 86,400,000 ms separate now from the last read
 * (backward clock jumps too); never returns null.
 */
package app.ui.binding;

import android.os.Build;

public class DeviceModelCache {
  public static String cachedModel;
  public static long cachedTime;

  public static synchronized String getDeviceModel() {
    long now = System.currentTimeMillis();
    if (Math.abs(now - cachedTime) > 24 * 60 * 60 * 1000) {
      cachedTime = now;
      cachedModel = Build.MODEL;
    }
    return cachedModel != null ? cachedModel : "";
  }
}
