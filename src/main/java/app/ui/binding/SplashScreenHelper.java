/*
 * Registers a pre-draw listener on the activity's content view that cancels every draw while the
 * condition reports true. Nothing of the content is drawn until the condition turns false.
 */
package app.ui.binding;

import android.app.Activity;
import android.view.View;

/**
 * Keeps the start window (the system splash screen from Android 12) on screen while a condition
 * holds, by holding back the first drawing of the activity's content.
 */
public class SplashScreenHelper {
    public interface KeepOnScreenCondition {
        boolean shouldKeepOnScreen();
    }

    private final Activity activity;

    private SplashScreenHelper(Activity activity) {
        this.activity = activity;
    }

    public static SplashScreenHelper create(Activity activity) {
        return new SplashScreenHelper(activity);
    }

    public void setKeepOnScreenCondition(KeepOnScreenCondition condition) {
        View content = activity.findViewById(android.R.id.content);
        // The listener is never removed, so the condition is asked again before every later frame
        // as well.
        content.getViewTreeObserver().addOnPreDrawListener(() -> !condition.shouldKeepOnScreen());
    }
}
