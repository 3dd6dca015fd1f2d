// Stand-in for CameraX's per-API-level helpers (CameraX is not served), under the names their
// callers use: the framework session callbacks that exist only from API 23 and 26.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import androidx.annotation.RequiresApi;

public final class ApiCompat {
    private ApiCompat() {
    }

    @RequiresApi(23)
    public static final class Api23Impl {
        private Api23Impl() {
        }

        public static void onSurfacePrepared(CameraCaptureSession.StateCallback callback,
                CameraCaptureSession session, Surface surface) {
            callback.onSurfacePrepared(session, surface);
        }
    }

    @RequiresApi(26)
    public static final class Api26Impl {
        private Api26Impl() {
        }

        public static void onCaptureQueueEmpty(CameraCaptureSession.StateCallback callback,
                CameraCaptureSession session) {
            callback.onCaptureQueueEmpty(session);
        }
    }
}
