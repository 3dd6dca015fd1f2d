/*
 * Declares an empty final class with no members or behavior.
 */
package app.ui.binding;

public final class EmptyMarker3 {
}
