/*
 * Declares a final class with no fields, constructors or methods.
 */
package app.ui.binding;

public final class Empty {
}
