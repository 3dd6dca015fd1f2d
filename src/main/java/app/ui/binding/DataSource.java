package app.ui.binding;

/**
 * A source of data of type T; it declares no members.
 */
public interface DataSource<T> {
}
