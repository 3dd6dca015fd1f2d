package app.ui.binding;

/**
 * An interface for holding a {@link DataSource}.
 */
public interface SourceProvider<T> {

    /**
     * Returns the {@link DataSource}.
     */
    DataSource<T> source();
}
