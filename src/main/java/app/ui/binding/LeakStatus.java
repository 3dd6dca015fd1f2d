/*
 * Enumerates three states: not leaking, leaking, or unknown.
 */
package app.ui.binding;

public enum LeakStatus {
    NOT_LEAKING,

    LEAKING,

    UNKNOWN;
}
