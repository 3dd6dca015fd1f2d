/*
 * Declares a final class holding no fields or methods at all.
 */
package app.ui.binding;

public final class EmptyMarker2 {
}
