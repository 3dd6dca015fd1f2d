/*
 * Reports whether the system's ActivityManager classes the device as low-RAM.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import android.app.ActivityManager;

public final class LowRamChecker {

    public static boolean isLowRamDevice(@NonNull ActivityManager manager) {
        return manager.isLowRamDevice();
    }
}
