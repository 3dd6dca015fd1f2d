/*
 * Declares an empty final class with no fields or methods.
 */
package app.ui.binding;

public final class EmptyMarkerB {
}
