/*
 * A final class with no fields or methods, only the implicit constructor.
 */
package app.ui.binding;

public final class EmptyStubA {
}
