/*
 * Empty final class with no fields, methods or behavior.
 */
package app.ui.binding;

public final class Placeholder3 {}
