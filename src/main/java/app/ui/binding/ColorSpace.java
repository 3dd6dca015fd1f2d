package app.ui.binding;

/**
 * Represents available color spaces.
 */
public enum ColorSpace {
    /**
     * Declared order fixes ordinal values: SRGB is 0, DISPLAY_P3 is 1.
     */
    SRGB,
    DISPLAY_P3;

    ColorSpace() {
    }
}
