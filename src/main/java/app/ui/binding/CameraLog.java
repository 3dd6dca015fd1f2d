/*
 * Sends camera warnings to the platform log under the fixed tag CameraLog; the class cannot be
 * instantiated.
 */
package app.ui.binding;

import android.util.Log;

/**
 * The camera pieces' log.
 */
public final class CameraLog {

    public static final String TAG = "CameraLog";

    private CameraLog() {
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
