/*
 * An abstract generic subclass that only passes its value to ValueBase.
 */
package app.ui.binding;

public abstract class ValueWrapper<T> extends ValueBase<T> {
    public ValueWrapper(T value) {
        super(value);
    }
}
