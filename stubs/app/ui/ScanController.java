package app.ui;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.ixlatro.base.kit.widget.QRViewfinderView;

/**
 * Stand-in for the camera scanning helper (ZXingLite's CaptureHelper under the name the scan
 * screen gives it): the camera is a device, so no preview runs and nothing is decoded from it;
 * it keeps the options the screen sets and whether it is running. Codes reach the screen from
 * album pictures (QRCodeDecoder) instead.
 */
public class ScanController {
    public final Activity activity;
    public final SurfaceView surfaceView;
    public final QRViewfinderView viewfinderView;
    public boolean vibrate, beep, torch, album, running;

    public ScanController(Activity activity, SurfaceView surfaceView, QRViewfinderView viewfinderView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
    }

    public void initCamera() {
    }

    public ScanController setVibrateEnabled(boolean enabled) {
        vibrate = enabled;
        return this;
    }

    public ScanController setBeepEnabled(boolean enabled) {
        beep = enabled;
        return this;
    }

    public ScanController setTorchEnabled(boolean enabled) {
        torch = enabled;
        return this;
    }

    public ScanController setAlbumEnabled(boolean enabled) {
        album = enabled;
        return this;
    }

    public void onResume() {
        running = true;
    }

    public void onPause() {
        running = false;
    }

    public void release() {
        running = false;
    }

    /**
     * This is always false, so there is no pinch zoom; ZXingLite's helper zooms the camera on
     * two-finger touches.
     */
    public boolean onTouch(MotionEvent event) {
        return false;
    }
}
