/*
 * Thin wrappers over android.util.Log. debug uses the fixed TAG, and String.valueOf makes a null
 * message print as the text null.
 */
package app.ui.binding;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "qxda";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
