/*
 * Holds one mutable value of any type behind the commons-lang Mutable interface. Equality, hash
 * code and string form all follow the held value, with a null value handled by Objects.
 */
package app.ui.binding;

import org.apache.commons.lang3.mutable.Mutable;

import java.io.Serializable;
import java.util.Objects;

public class ValueHolder<T> implements Mutable<T>, Serializable {

    public static final long serialVersionUID = 86241875189L;

    public T value;

    public ValueHolder() {
    }

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (this == obj)
            return true;

        // Requires the exact same class, so a subclass instance never equals a plain ValueHolder.
        if (getClass() == obj.getClass()) {
            ValueHolder<?> that = (ValueHolder<?>) obj;
            return Objects.equals(this.value, that.value);
        }

        return false;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return Objects.toString(value);
    }
}
