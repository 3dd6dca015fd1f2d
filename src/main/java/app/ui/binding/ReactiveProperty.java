package app.ui.binding;

/**
 * Marks a field whose value is observed.
 */
public @interface ReactiveProperty {
}
