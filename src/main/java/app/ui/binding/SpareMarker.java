/*
 * A final class with no members, only its implicit no-argument constructor.
 */
package app.ui.binding;

public final class SpareMarker {
}
