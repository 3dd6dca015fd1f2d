/*
 * Lists the four input modes that a caller can select.
 */
package app.ui.binding;

public enum InputMode {
    AUTO, TEXT, BYTE, NUMERIC
}
