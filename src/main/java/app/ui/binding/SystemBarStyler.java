/*
 * One call hands over both bar styles, the window, a view and the two dark flags, so the
 * implementation applies everything at once.
 */
package app.ui.binding;

import android.view.View;
import android.view.Window;

/**
 * Applies edge-to-edge bar styles to a window: scrim colours and icon contrast per API level.
 */
public interface SystemBarStyler {
    void applyStyle(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean darkStatusBarColor, boolean isDarkMode);
}
