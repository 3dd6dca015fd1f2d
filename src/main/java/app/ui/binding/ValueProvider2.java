package app.ui.binding;

/**
 * Single-method interface, so a lambda or method reference can supply the value.
 */
@FunctionalInterface
public interface ValueProvider2<T> {
    /**
     * Get a result with this object
     *
     * @return a result
     */
    T get();
}
