// Stand-in for CameraX's androidx.camera.camera2.impl.Camera2ImplConfig (CameraX is not served):
// the capture request options a session applies; Builder sets them one by one.
package androidx.camera.camera2.impl;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * This stub gives no way to read the options back, unlike CameraX's Config methods.
 */
public final class Camera2ImplConfig implements Config {
    private final Map<CaptureRequest.Key<?>, Object> options;

    Camera2ImplConfig(Map<CaptureRequest.Key<?>, Object> options) {
        this.options = new HashMap<>(options);
    }

    public static final class Builder {
        private final Map<CaptureRequest.Key<?>, Object> options = new HashMap<>();

        public <T> Builder setCaptureRequestOption(CaptureRequest.Key<T> key, T value) {
            options.put(key, value);
            return this;
        }

        public Camera2ImplConfig build() {
            return new Camera2ImplConfig(options);
        }
    }
}
