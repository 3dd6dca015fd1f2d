package app.ui.binding;

/**
 * A source of values of type T; it declares no members.
 */
public interface ValueSource<T> {
}
