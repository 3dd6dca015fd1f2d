// Stand-in for CameraX's CameraCaptureSessionStateCallbacks.createComboCallback (CameraX is not
// served), under the name its caller uses: one framework session callback that hands each event
// to every callback of a list, in order.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public final class CallbackMerger {
    private CallbackMerger() {
    }

    public static CameraCaptureSession.StateCallback merge(List<CameraCaptureSession.StateCallback> list) {
        List<CameraCaptureSession.StateCallback> callbacks = new ArrayList<>(list);
        return new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession session) {
                for (CameraCaptureSession.StateCallback callback : callbacks) {
                    callback.onConfigured(session);
                }
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {
                for (CameraCaptureSession.StateCallback callback : callbacks) {
                    callback.onConfigureFailed(session);
                }
            }

            @Override
            public void onReady(CameraCaptureSession session) {
                for (CameraCaptureSession.StateCallback callback : callbacks) {
                    callback.onReady(session);
                }
            }

            @Override
            public void onActive(CameraCaptureSession session) {
                for (CameraCaptureSession.StateCallback callback : callbacks) {
                    callback.onActive(session);
                }
            }

            @Override
            public void onCaptureQueueEmpty(CameraCaptureSession session) {
                for (CameraCaptureSession.StateCallback callback : callbacks) {
                    callback.onCaptureQueueEmpty(session);
                }
            }

            @Override
            public void onClosed(CameraCaptureSession session) {
                for (CameraCaptureSession.StateCallback callback : callbacks) {
                    callback.onClosed(session);
                }
            }

            @Override
            public void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
                for (CameraCaptureSession.StateCallback callback : callbacks) {
                    callback.onSurfacePrepared(session, surface);
                }
            }
        };
    }
}
