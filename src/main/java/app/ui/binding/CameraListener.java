/*
 * Gets a captured still as a bitmap, or a recorded video's path with a thumbnail bitmap.
 */
package app.ui.binding;

import android.graphics.Bitmap;

/** Hears the camera view: a picture taken, or a video recorded with its first frame. */
public interface CameraListener {
    void onCaptured(Bitmap bitmap);

    void onRecordFinished(String path, Bitmap thumbPath);
}
