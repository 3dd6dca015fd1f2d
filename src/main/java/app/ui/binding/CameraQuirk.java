package app.ui.binding;

import android.hardware.camera2.CameraCharacteristics;

@RequiresApi(21)
public class CameraQuirk implements ValueFilter {
    // The hardware level is read but never changes the result.
    public static boolean hasQuirk(@NonNull InputEvent inputEvent) {
        Integer value = inputEvent.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return false;
    }

    /**
     * Returns the same constant for every instance, independent of any camera data.
     */
    public int priority() {
        return 2;
    }
}
