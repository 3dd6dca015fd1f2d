package app.ui.binding;

/**
 * Generic over T, so the source and the result share one type.
 */
public interface Resolver<T> {
    T resolve(Observable2<T> source);
}
