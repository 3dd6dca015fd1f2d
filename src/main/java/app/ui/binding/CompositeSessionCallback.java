/*
 * Fans out camera capture session state events. The outer class forwards each CaptureSessionCompat
 * callback to every registered StateCallback, in list order. The nested adapter turns each compat
 * callback into the matching framework CameraCaptureSession.StateCallback call by unwrapping the
 * compat session. The two can be combined: several adapters, each wrapping framework callbacks,
 * can sit inside one composite. Events that need a newer API level (surface prepared on 23, queue
 * empty on 26) go through ApiCompat helpers in the adapter.
 */
package app.ui.binding;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.camera2.internal.ApiCompat;
import androidx.camera.camera2.internal.CallbackMerger;
import androidx.camera.camera2.internal.CaptureSessionCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RequiresApi(21)
public final class CompositeSessionCallback extends CaptureSessionCompat.StateCallback {
    /**
     * Dispatch follows insertion order. A callback that appears twice is invoked twice per event.
     * The constructor copies the caller's list, so later changes to that list do not affect
     * dispatch.
     */
    public final List<CaptureSessionCompat.StateCallback> callbacks = new ArrayList<>();

    public CompositeSessionCallback(@NonNull List<CaptureSessionCompat.StateCallback> list) {
        this.callbacks.addAll(list);
    }

    @NonNull
    public static CaptureSessionCompat.StateCallback of(@NonNull CaptureSessionCompat.StateCallback... stateCallbacks) {
        // Arrays.asList only wraps the varargs array, but the constructor copies its elements, so
        // the composite does not keep a reference to the array.
        return new CompositeSessionCallback(Arrays.asList(stateCallbacks));
    }

    @Override
    public void onActive(@NonNull CaptureSessionCompat captureSessionCompat) {
        // Runs the delegates one after another on the calling thread; an exception from one
        // delegate stops the loop, and the later delegates do not see the event.
        for (CaptureSessionCompat.StateCallback callback : this.callbacks) {
            callback.onActive(captureSessionCompat);
        }
    }

    @Override
    @RequiresApi(api = 26)
    public void onCaptureQueueEmpty(@NonNull CaptureSessionCompat captureSessionCompat) {
        for (CaptureSessionCompat.StateCallback callback : this.callbacks) {
            // The RequiresApi 26 annotation limits this call to API 26 and above; every delegate
            // receives it in the same way.
            callback.onCaptureQueueEmpty(captureSessionCompat);
        }
    }

    @Override
    public void onClosed(@NonNull CaptureSessionCompat captureSessionCompat) {
        for (CaptureSessionCompat.StateCallback callback : this.callbacks) {
            callback.onClosed(captureSessionCompat);
        }
    }

    @Override
    public void onConfigureFailed(@NonNull CaptureSessionCompat captureSessionCompat) {
        for (CaptureSessionCompat.StateCallback callback : this.callbacks) {
            callback.onConfigureFailed(captureSessionCompat);
        }
    }

    @Override
    public void onConfigured(@NonNull CaptureSessionCompat captureSessionCompat) {
        for (CaptureSessionCompat.StateCallback callback : this.callbacks) {
            callback.onConfigured(captureSessionCompat);
        }
    }

    @Override
    public void onReady(@NonNull CaptureSessionCompat captureSessionCompat) {
        for (CaptureSessionCompat.StateCallback callback : this.callbacks) {
            callback.onReady(captureSessionCompat);
        }
    }

    @Override
    public void onSessionFinished(@NonNull CaptureSessionCompat captureSessionCompat) {
        // Here the event reaches every delegate, whereas SessionCallbackAdapter ignores it.
        for (CaptureSessionCompat.StateCallback callback : this.callbacks) {
            callback.onSessionFinished(captureSessionCompat);
        }
    }

    @Override
    @RequiresApi(api = 23)
    public void onSurfacePrepared(@NonNull CaptureSessionCompat captureSessionCompat, @NonNull Surface surface) {
        for (CaptureSessionCompat.StateCallback callback : this.callbacks) {
            callback.onSurfacePrepared(captureSessionCompat, surface);
        }
    }

    /**
     * Adapts a framework CameraCaptureSession.StateCallback to the compat callback type, so
     * framework listeners can be placed in a composite.
     */
    @RequiresApi(21)
    public static class SessionCallbackAdapter extends CaptureSessionCompat.StateCallback {

        @NonNull
        public final CameraCaptureSession.StateCallback callback;

        public SessionCallbackAdapter(@NonNull CameraCaptureSession.StateCallback stateCallback) {
            this.callback = stateCallback;
        }

        @Override
        public void onActive(@NonNull CaptureSessionCompat captureSessionCompat) {
            // getImpl().unwrap() yields the underlying framework CameraCaptureSession that the
            // wrapped framework callback expects.
            this.callback.onActive(captureSessionCompat.getImpl().unwrap());
        }

        @Override
        @RequiresApi(api = 26)
        public void onCaptureQueueEmpty(@NonNull CaptureSessionCompat captureSessionCompat) {
            // The framework method only exists from API 26, so the call goes through a helper
            // gated to that level instead of a direct call.
            ApiCompat.Api26Impl.onCaptureQueueEmpty(this.callback, captureSessionCompat.getImpl().unwrap());
        }

        @Override
        public void onClosed(@NonNull CaptureSessionCompat captureSessionCompat) {
            this.callback.onClosed(captureSessionCompat.getImpl().unwrap());
        }

        @Override
        public void onConfigureFailed(@NonNull CaptureSessionCompat captureSessionCompat) {
            this.callback.onConfigureFailed(captureSessionCompat.getImpl().unwrap());
        }

        @Override
        public void onConfigured(@NonNull CaptureSessionCompat captureSessionCompat) {
            this.callback.onConfigured(captureSessionCompat.getImpl().unwrap());
        }

        @Override
        public void onReady(@NonNull CaptureSessionCompat captureSessionCompat) {
            this.callback.onReady(captureSessionCompat.getImpl().unwrap());
        }

        /**
         * The framework StateCallback has no matching method, so this compat-only event ends here.
         */
        @Override
        public void onSessionFinished(@NonNull CaptureSessionCompat captureSessionCompat) {
        }

        @Override
        @RequiresApi(api = 23)
        public void onSurfacePrepared(@NonNull CaptureSessionCompat captureSessionCompat, @NonNull Surface surface) {
            // The framework method only exists from API 23, so the call goes through a helper
            // gated to that level; the surface is passed through unchanged.
            ApiCompat.Api23Impl.onSurfacePrepared(this.callback, captureSessionCompat.getImpl().unwrap(), surface);
        }

        /**
         * Merges several framework callbacks into a single one before wrapping it, so one adapter
         * can serve a whole list.
         */
        public SessionCallbackAdapter(@NonNull List<CameraCaptureSession.StateCallback> list) {
            this(CallbackMerger.merge(list));
        }
    }
}
