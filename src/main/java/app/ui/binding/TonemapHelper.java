/*
 * Adds a request for high-quality tonemapping to a CameraX session configuration, but only on
 * devices where the preview HDRnet quirk applies.
 */
package app.ui.binding;

import android.annotation.TargetApi;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.PreviewPixelHDRnetQuirk;
import androidx.camera.camera2.interop.ExperimentalCamera2Interop;
import androidx.camera.core.impl.SessionConfig;

/**
 * Needed because the camera2 `CaptureRequest` API only exists from this API level on.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TonemapHelper {

    /**
     * Does nothing when the PreviewPixelHDRnetQuirk does not apply to the device; otherwise adds
     * high-quality tonemapping to the session's options.
     */
    @UseExperimental(markerClass = ExperimentalCamera2Interop.class)
    public static void applyHighQualityTonemap(@NonNull SessionConfig.Builder builder) {
        if (DeviceQuirks.get(PreviewPixelHDRnetQuirk.class) == null) {
            return;
        }

        // The tonemap option is built into its own Camera2 config. It is then added to the session
        // builder as implementation options.
        Camera2ImplConfig.Builder builder2 = new Camera2ImplConfig.Builder();
        builder2.setCaptureRequestOption(CaptureRequest.TONEMAP_MODE, CaptureRequest.TONEMAP_MODE_HIGH_QUALITY);
        builder.addImplementationOptions(builder2.build());
    }

}
