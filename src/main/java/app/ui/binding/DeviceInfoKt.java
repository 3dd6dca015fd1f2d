/*
 * Reports whether an app package is installed and exposes the device's brand, display and model
 * strings from Build, each checked to be non-null. It also holds a shared log tag string and a
 * small null test.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class DeviceInfoKt
{
    @NonNull
    public static final String LOG_TAG = "im_log";

    /**
     * Null or blank names return false without querying PackageManager. Otherwise getPackageInfo
     * throws NameNotFoundException for an unknown package, which leaves installed false. Any
     * successful lookup sets it to true.
     */
    public static final boolean isPackageInstalled(@NonNull Context context, @Nullable String packageName) {
        // Throws at once if context is null, before any lookup.
        Intrinsics.checkNotNullParameter(context, "<this>");
        boolean installed = false;
        if (packageName != null && !StringsKt.isBlank(packageName)) {
            try {
                context.getPackageManager().getPackageInfo(packageName, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return installed;
    }

    @NonNull
    public static final String getBrand() {
        String brand = Build.BRAND;
        // Intrinsics throws if Build.BRAND is null, so callers can rely on the @NonNull return;
        // the same check guards DISPLAY and MODEL below.
        Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
        return brand;
    }

    @NonNull
    public static final String getDisplay() {
        String display = Build.DISPLAY;
        Intrinsics.checkNotNullExpressionValue(display, "DISPLAY");
        return display;
    }

    @NonNull
    public static final String getModel() {
        String model = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(model, "MODEL");
        return model;
    }

    public static final boolean isNull(@Nullable Object value) {
        return value == null;
    }
}
