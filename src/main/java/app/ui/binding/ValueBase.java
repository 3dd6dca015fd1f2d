/*
 * A base for types that wrap one final value, set once at construction.
 */
package app.ui.binding;

/**
 * Holds one value given at construction.
 */
public abstract class ValueBase<T> {

    public final T value;

    public ValueBase(T value) {
        this.value = value;
    }
}
