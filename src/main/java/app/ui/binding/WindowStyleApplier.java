package app.ui.binding;

import android.view.View;
import android.view.Window;

@MinSdk(26)
public final class WindowStyleApplier implements SystemBarStyler {

    /**
     * Draws content edge to edge and sets bar scrim colors plus icon contrast from the dark flags.
     */
    @Override
    @NotInlined
    public void applyStyle(@NotNullValue BarStyle statusBarStyle, @NotNullValue BarStyle navigationBarStyle, @NotNullValue Window window, @NotNullValue View view, boolean darkStatusBarColor, boolean isDarkMode) {
        RuntimeChecks.checkParameterNotNull(statusBarStyle, "statusBarStyle");
        RuntimeChecks.checkParameterNotNull(navigationBarStyle, "navigationBarStyle");
        RuntimeChecks.checkParameterNotNull(window, "window");
        RuntimeChecks.checkParameterNotNull(view, "view");
        // Turning off system-window fitting lets content draw behind the bars, so the scrim colors
        // and icon contrast decide what is visible.
        WindowFitting.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.scrimColor(darkStatusBarColor));
        window.setNavigationBarColor(navigationBarStyle.scrimColor(isDarkMode));
        InsetsAppearance insetsAppearance = new InsetsAppearance(window, view);
        // A dark status bar color needs light icons, so the light-status-bar flag is its inverse.
        insetsAppearance.setLightStatusBars(!darkStatusBarColor);
        // true ^ isDarkMode is !isDarkMode: dark-style navigation icons only in light mode.
        insetsAppearance.setLightNavigationBars(true ^ isDarkMode);
    }
}
