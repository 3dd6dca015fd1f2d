/*
 * Holds nothing: a final class with no fields or methods.
 */
package app.ui.binding;

public final class ConstantsHolder {
}
