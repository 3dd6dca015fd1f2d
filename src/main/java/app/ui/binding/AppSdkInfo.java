/*
 * Exposes the five info strings as static calls on the AppSdk singleton, which forwards each call
 * to its delegate, so AppSdk.init must have set a delegate first.
 */
package app.ui.binding;

public class AppSdkInfo {
    public static String getPrimaryInfo() {
        return AppSdk.INSTANCE.getPrimaryInfo();
    }

    public static String getSecondaryInfo() {
        return AppSdk.INSTANCE.getSecondaryInfo();
    }

    public static String getTertiaryInfo() {
        return AppSdk.INSTANCE.getTertiaryInfo();
    }

    public static String getQuaternaryInfo() {
        return AppSdk.INSTANCE.getQuaternaryInfo();
    }

    public static String getQuinaryInfo() {
        return AppSdk.INSTANCE.getQuinaryInfo();
    }
}
