package app.ui.binding;

/**
 * Source of a stream of T values.
 */
public interface Provider<T> {
    Observable<T> getData();
}
