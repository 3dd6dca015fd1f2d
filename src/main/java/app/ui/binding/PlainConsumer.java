/*
 * Single-method callback taking one value; unlike ThrowingConsumer, accept declares no checked
 * exceptions.
 */
package app.ui.binding;

public interface PlainConsumer<T> {
    void accept(T t);
}
