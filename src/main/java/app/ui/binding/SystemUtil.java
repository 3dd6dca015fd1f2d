/*
 * Reads device identity from Build: a case-insensitive manufacturer match, and the manufacturer
 * and display build strings joined by a space.
 */
package app.ui.binding;

import android.os.Build;

public class SystemUtil {

    /**
     * Xiaomi devices hold back notifications of apps not in their own push, so the app reports its
     * Xiaomi push token there.
     */
    public static boolean isRestrictedDevice() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static String getRomName() {
        return Build.MANUFACTURER + " " + Build.DISPLAY;
    }
}
