// Stand-in for CameraX's PreviewPixelHDRnetQuirk (CameraX is not served): Pixel devices whose
// preview looks washed out unless tonemapping is set to high quality.
package androidx.camera.camera2.internal.compat.quirk;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class PreviewPixelHDRnetQuirk implements Quirk {
    private static final List<String> SUPPORTED_DEVICES =
            Arrays.asList("sunfish", "bramble", "redfin", "barbet");

    static boolean load() {
        return "Google".equals(Build.MANUFACTURER)
                && SUPPORTED_DEVICES.contains(Build.DEVICE.toLowerCase(Locale.US));
    }
}
