/*
 * Names the two themes, light and dark, as enum constants.
 */
package app.ui.binding;

public enum Theme {
    LIGHT, DARK
}
