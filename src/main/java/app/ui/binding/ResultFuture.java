package app.ui.binding;

/**
 * A pending result of type T that a {@link ResultCallback2} hears about; it declares no members.
 */
public interface ResultFuture<T> {
}
