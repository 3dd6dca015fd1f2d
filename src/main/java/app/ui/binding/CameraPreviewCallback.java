package app.ui.binding;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 相机镜头预览回掉<br>
 * Callback for camera previews in one-shot capture mode.
 */
public final class CameraPreviewCallback implements Camera.PreviewCallback {
    public static final String TAG = "fw0";

    public final PreviewSizeProvider resolutionProvider;
    public Handler handler;
    public int messageWhat;

    public CameraPreviewCallback(PreviewSizeProvider resolutionProvider) {
        this.resolutionProvider = resolutionProvider;
    }

    /**
     * Called as preview frames are displayed.
     * @param data the contents of the preview frame.
     * @param camera the android.hardware.Camera to which this callback is bound.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point size = resolutionProvider.getPreviewSize();
        Handler handler = this.handler;
        if (size != null && handler != null) {
            // arg1 and arg2 carry preview width and height, and obj carries the raw frame bytes.
            Message message = handler.obtainMessage(messageWhat, size.x, size.y, data);
            message.sendToTarget();
            // One-shot: the handler is cleared after a single frame, so each frame needs a new
            // requestPreviewFrame call.
            this.handler = null;
        } else {
            Log.d(TAG, "Got preview callback, but no handler or resolution available");
        }
    }

    /**
     * Takes effect on the next preview frame; a later call before that frame replaces the earlier
     * handler and message.
     */
    public void requestPreviewFrame(Handler handler, int message) {
        this.handler = handler;
        this.messageWhat = message;
    }
}
