/*
 * init fills static fields that are read back through getters. Only the version code has a getter,
 * and it returns 0 until init runs.
 */
package app.ui.binding;

import android.content.Context;

/**
 * The running build: package, version and debug flag, set once by the application.
 */
public class AppBuildInfo {
    private static String packageName;
    private static int versionCode;
    private static String versionName;
    private static boolean debug;

    public static void init(Context context, String packageName, int versionCode, String versionName, boolean debug) {
        AppBuildInfo.packageName = packageName;
        AppBuildInfo.versionCode = versionCode;
        AppBuildInfo.versionName = versionName;
        AppBuildInfo.debug = debug;
    }

    public static int getVersionCode() {
        return versionCode;
    }
}
