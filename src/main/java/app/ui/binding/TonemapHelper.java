package app.ui.binding;

import android.hardware.camera2.CaptureRequest;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TonemapHelper {

    /**
     * Does nothing when TonemapFeature is unavailable; otherwise replaces the builder's request
     * with one set to high-quality tonemapping.
     */
    @UseExperimental(markerClass = ExperimentalInterop.class)
    public static void applyHighQualityTonemap(@NonNull CaptureSession.RequestBuilder builder) {
        if (ReflectUtil.get(TonemapFeature.class) == null) {
            return;
        }

        Camera2Request.Builder builder2 = new Camera2Request.Builder();
        builder2.set(CaptureRequest.TONEMAP_MODE, CaptureRequest.TONEMAP_MODE_HIGH_QUALITY);
        builder.setRequest(builder2.build());
    }

}
