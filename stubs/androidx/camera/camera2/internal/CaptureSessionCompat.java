// Stand-in for CameraX's capture session wrapper (SynchronizedCaptureSession with its
// CameraCaptureSessionCompat; CameraX is not served), under the names its callers use: it wraps a
// framework CameraCaptureSession, which getImpl().unwrap() gives back; StateCallback hears the
// session's events and ignores each one it does not override.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public class CaptureSessionCompat {
    private final Impl impl;

    public CaptureSessionCompat(CameraCaptureSession session) {
        this.impl = new Impl(session);
    }

    public Impl getImpl() {
        return impl;
    }

    public static final class Impl {
        private final CameraCaptureSession session;

        Impl(CameraCaptureSession session) {
            this.session = session;
        }

        public CameraCaptureSession unwrap() {
            return session;
        }
    }

    public abstract static class StateCallback {
        public void onActive(CaptureSessionCompat session) {
        }

        public void onCaptureQueueEmpty(CaptureSessionCompat session) {
        }

        public void onClosed(CaptureSessionCompat session) {
        }

        public void onConfigureFailed(CaptureSessionCompat session) {
        }

        public void onConfigured(CaptureSessionCompat session) {
        }

        public void onReady(CaptureSessionCompat session) {
        }

        public void onSessionFinished(CaptureSessionCompat session) {
        }

        public void onSurfacePrepared(CaptureSessionCompat session, Surface surface) {
        }
    }
}
