/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.ui.binding;

public abstract class BaseMarker
{
}
