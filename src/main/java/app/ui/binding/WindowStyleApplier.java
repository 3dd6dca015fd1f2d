/*
 * Applies edge-to-edge system bar styling to a window on API 26 and up. Content is laid out behind
 * the bars, each bar gets a scrim color from its BarStyle, and the bar icon appearance is set to
 * match. darkStatusBarColor drives the status bar's color and appearance, and isDarkMode drives
 * the navigation bar's.
 */
package app.ui.binding;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.view.View;
import android.view.Window;

@RequiresApi(26)
public final class WindowStyleApplier implements SystemBarStyler {

    @Override
    @DoNotInline
    public void applyStyle(@NotNull BarStyle statusBarStyle, @NotNull BarStyle navigationBarStyle, @NotNull Window window, @NotNull View view, boolean darkStatusBarColor, boolean isDarkMode) {
        Intrinsics.checkNotNullParameter(statusBarStyle, "statusBarStyle");
        Intrinsics.checkNotNullParameter(navigationBarStyle, "navigationBarStyle");
        Intrinsics.checkNotNullParameter(window, "window");
        Intrinsics.checkNotNullParameter(view, "view");
        // Lets content draw under the system bars, which is why the bar colors set below are
        // visible over it.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.scrimColor(darkStatusBarColor));
        window.setNavigationBarColor(navigationBarStyle.scrimColor(isDarkMode));
        WindowInsetsControllerCompat insetsAppearance = new WindowInsetsControllerCompat(window, view);
        // A light appearance means dark icons, so it is turned off when the status bar color is
        // dark.
        insetsAppearance.setAppearanceLightStatusBars(!darkStatusBarColor);
        // true ^ isDarkMode equals !isDarkMode, so the navigation bar gets a light appearance only
        // outside dark mode.
        insetsAppearance.setAppearanceLightNavigationBars(true ^ isDarkMode);
    }
}
