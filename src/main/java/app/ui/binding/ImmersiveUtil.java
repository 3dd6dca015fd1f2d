/*
 * Registers lifecycle callbacks on the application so that each activity created afterwards gets a
 * transparent status or navigation bar in onActivityCreated. Activities created before the call
 * are not changed, and each call adds one more callback.
 */
package app.ui.binding;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

/**
 * Lets every activity of the app draw under transparent system bars.
 */
public class ImmersiveUtil {

    public static void applyStatusBarStyle(Context app) {
        onEachActivity(app, a -> a.getWindow().setStatusBarColor(Color.TRANSPARENT));
    }

    public static void applyNavigationBarStyle(Context app) {
        onEachActivity(app, a -> a.getWindow().setNavigationBarColor(Color.TRANSPARENT));
    }

    private interface Style {
        void apply(Activity activity);
    }

    private static void onEachActivity(Context app, Style style) {
        ((Application) app).registerActivityLifecycleCallbacks(new ActivityCallbackAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                style.apply(activity);
            }
        });
    }
}
