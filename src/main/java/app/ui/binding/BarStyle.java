/*
 * Holds a system bar's two scrim colours and picks one by mode: scrimColor(true) gives darkScrim,
 * false gives lightScrim.
 */
package app.ui.binding;

/**
 * Scrim colours of a system bar, one for light and one for dark mode.
 */
public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;

    public BarStyle(int lightScrim, int darkScrim) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
    }

    public int scrimColor(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }
}
