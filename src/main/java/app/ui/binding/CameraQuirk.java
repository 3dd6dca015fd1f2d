/*
 * Camera quirk whose static check returns false for every camera's characteristics; the instance
 * reports a priority of 2.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;
import android.hardware.camera2.CameraCharacteristics;

@RequiresApi(21)
public class CameraQuirk implements Quirk {
    // The hardware level is read but never changes the result.
    public static boolean hasQuirk(@NonNull CameraCharacteristicsCompat inputEvent) {
        Integer value = inputEvent.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return false;
    }

    public int priority() {
        return 2;
    }
}
