/*
 * Callback whose accept may throw checked exceptions, which ConsumerSingleObserver catches and
 * reports.
 */
package app.ui.binding;

public interface ThrowingConsumer<T> {

    void accept(T value) throws Exception;
}
