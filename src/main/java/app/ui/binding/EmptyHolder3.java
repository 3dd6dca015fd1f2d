/*
 * An empty final class with no fields or methods, only the implicit public constructor.
 */
package app.ui.binding;

public final class EmptyHolder3 {}
