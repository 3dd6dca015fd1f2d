/*
 * Only two outcomes exist; no value stands for a dismissal.
 */
package app.ui.binding;

/** The button of a dialog that was tapped. */
public enum DialogAction {
    POSITIVE, NEGATIVE
}
