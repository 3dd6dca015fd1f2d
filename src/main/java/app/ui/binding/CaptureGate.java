/*
 * Static gate that decides whether a capture may go ahead. It returns false when no checker is
 * installed, the info is null, or the app context lacks permission; otherwise the installed
 * checker decides.
 */
package app.ui.binding;

public class CaptureGate {
    public static Checker checker;
    public static CaptureCallback callback;

    public interface Checker {

        boolean check(CaptureInfo callback);
    }

    public interface CaptureCallback {

    }

    public static void setCallback(CaptureCallback callback2) {
        // This stored callback is not read anywhere in this class.
        callback = callback2;
    }

    public static boolean isCaptureAllowed(CaptureInfo callback) {
        if (checker == null || callback == null) {
            CameraLog.warn("rc params is null, not cpra");
            return false;
        }

        if (!PermissionUtil.hasPermission(AppSdkManager.getContext())) {
            CameraLog.warn("rc app not permission to cpra");
            return false;
        }

        return checker.check(callback);
    }
}
