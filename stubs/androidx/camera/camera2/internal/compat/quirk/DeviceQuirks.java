// Stand-in for CameraX's androidx.camera.camera2.internal.compat.quirk.DeviceQuirks (CameraX is not
// served): the quirks that apply to this device, read from Build when asked.
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

public final class DeviceQuirks {
    private DeviceQuirks() {
    }

    /** The quirk of that class if it applies to this device, else null. */
    public static <T extends Quirk> T get(Class<T> quirkClass) {
        // Any other quirk class gives null in this stub, even where CameraX would find that quirk.
        if (quirkClass == PreviewPixelHDRnetQuirk.class && PreviewPixelHDRnetQuirk.load()) {
            return quirkClass.cast(new PreviewPixelHDRnetQuirk());
        }
        return null;
    }
}
