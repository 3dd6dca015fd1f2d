/*
 * Checks and notes Android app-ops through AppOpsManager and returns the framework's integer mode,
 * which the MODE_ constants mirror. The framework calls sit in three nested holder classes, one
 * for each API level named in @RequiresApi. The public static methods fetch the manager from the
 * Context and pass it to a holder. Only checkOpPermission looks at the running SDK level itself,
 * so callers of the other methods must already be on at least the level of the holder those
 * methods use.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import androidx.annotation.DoNotInline;

import androidx.annotation.NonNull;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

public final class AppOpsHelper {
    /**
     * These are the same values as AppOpsManager's modes: 0 allowed, 1 ignored, 2 errored and 3
     * default; checkOpPermission treats 0 as the only pass.
     */
    public static final int MODE_ALLOWED = 0;
    public static final int MODE_ERRORED = 2;
    public static final int MODE_IGNORED = 1;
    public static final int MODE_DEFAULT = 3;

    @RequiresApi(19)
    public static class AppOpsV19 {
        @DoNotInline
        public static int noteOp(AppOpsManager manager, String op, int uid, String packageName) {
            return manager.noteOp(op, uid, packageName);
        }

        @DoNotInline
        public static int noteOpNoThrow(AppOpsManager manager, String op, int uid, String packageName) {
            return manager.noteOpNoThrow(op, uid, packageName);
        }
    }

    @RequiresApi(23)
    public static class AppOpsV23 {
        @DoNotInline
        public static <T> T getAppOpsSystemService(Context context, Class<T> serviceClass) {
            return context.getSystemService(serviceClass);
        }

        @DoNotInline
        public static int noteProxyOp(AppOpsManager manager, String op, String packageName) {
            return manager.noteProxyOp(op, packageName);
        }

        @DoNotInline
        public static int noteProxyOpNoThrow(AppOpsManager manager, String op, String packageName) {
            return manager.noteProxyOpNoThrow(op, packageName);
        }

        @DoNotInline
        public static String permissionToOp(String permission) {
            return AppOpsManager.permissionToOp(permission);
        }
    }

    @RequiresApi(29)
    public static class AppOpsV29 {
        @DoNotInline
        @Nullable
        public static AppOpsManager getAppOpsManager(@NonNull Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        @NonNull
        @DoNotInline
        public static String getOpPackageName(@NonNull Context context) {
            return context.getOpPackageName();
        }

        @DoNotInline
        public static int checkOpNoThrow(@Nullable AppOpsManager manager, @NonNull String op, int uid, @NonNull String packageName) {
            // A null manager gives 1, the MODE_IGNORED value, instead of a NullPointerException.
            return manager == null ? 1 : manager.checkOpNoThrow(op, uid, packageName);
        }
    }

    /**
     * On API 29 and up this works in two steps. It first checks the op for the binder caller's uid
     * with packageName and returns any non-zero mode as it is. Only a 0 leads to a second check
     * for uid with this app's op package name, and that second mode is returned. For example, a
     * first result of 1 is returned at once, while a first 0 followed by a second 2 returns 2.
     */
    public static int checkOpPermission(@NonNull Context context, int uid, @NonNull String op, @NonNull String packageName) {
        if (Build.VERSION.SDK_INT >= 29) {
            AppOpsManager manager = AppOpsV29.getAppOpsManager(context);
            int result = AppOpsV29.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName);
            return result == 0 ? AppOpsV29.checkOpNoThrow(manager, op, uid, AppOpsV29.getOpPackageName(context)) : result;
        }
        // Below API 29 the uid argument is not used; the op is noted as a proxy op for
        // packageName, which needs API 23.
        return noteProxyOpNoThrow(context, op, packageName);
    }

    public static int noteOp(@NonNull Context context, @NonNull String op, int uid, @NonNull String packageName) {
        // The manager is looked up by its service name string and cast. noteOp reports an errored
        // op by throwing SecurityException, while noteOpNoThrow below returns MODE_ERRORED
        // instead.
        return AppOpsV19.noteOp((AppOpsManager) context.getSystemService("appops"), op, uid, packageName);
    }

    public static int noteOpNoThrow(@NonNull Context context, @NonNull String op, int uid, @NonNull String packageName) {
        return AppOpsV19.noteOpNoThrow((AppOpsManager) context.getSystemService("appops"), op, uid, packageName);
    }

    public static int noteProxyOp(@NonNull Context context, @NonNull String op, @NonNull String packageName) {
        return AppOpsV23.noteProxyOp(AppOpsV23.getAppOpsSystemService(context, AppOpsManager.class), op, packageName);
    }

    public static int noteProxyOpNoThrow(@NonNull Context context, @NonNull String op, @NonNull String packageName) {
        return AppOpsV23.noteProxyOpNoThrow(AppOpsV23.getAppOpsSystemService(context, AppOpsManager.class), op, packageName);
    }

    /**
     * Returns null when the permission has no matching app-op.
     */
    @Nullable
    public static String permissionToOp(@NonNull String permission) {
        return AppOpsV23.permissionToOp(permission);
    }
}
