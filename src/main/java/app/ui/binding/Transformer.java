package app.ui.binding;

/**
 * Marks a transforming method.
 */
public @interface Transformer {
}
