/*
 * Defines two source kinds, SOURCE and BINARY, as a plain enum.
 */
package app.ui.binding;

public enum DataSource2 {
    SOURCE,
    BINARY
}
