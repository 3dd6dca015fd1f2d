package app.ui.binding;

/**
 * Has no fields or methods, only the implicit no-argument constructor.
 */
public final class NoOp {}
