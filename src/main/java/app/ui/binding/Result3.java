package app.ui.binding;

import androidx.annotation.Nullable;
import java.util.Arrays;

/**
 * A generic class that holds a value or an error.
 *
 * @param <V> The type of value
 */
public final class Result3<V> {
    /**
     * The nullable contents of the result.
     */
    @Nullable
    public final V value;

    /**
     * The nullable error contents of the result.
     */
    @Nullable
    public final Throwable error;

    /**
     * Each constructor leaves the other field null. Passing a null value yields a result with
     * neither field set.
     */
    public Result3(V value) {
        this.value = value;
        this.error = null;
    }

    public Result3(Throwable error) {
        this.error = error;
        this.value = null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Result3)) {
            return false;
        }
        Result3<?> that = (Result3<?>) other;
        // Values compare with equals. Two results with null values and null errors are equal only
        // if they are the same instance.
        if (getValue() != null && getValue().equals(that.getValue())) {
            return true;
        }
        // Errors compare by toString, so two distinct exceptions with the same class and message
        // count as equal.
        if (getError() != null && that.getError() != null) {
            return getError().toString().equals(that.getError().toString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{getValue(), getError()});
    }

    @Nullable
    public Throwable getError() {
        return this.error;
    }


    @Nullable
    public V getValue() {
        return this.value;
    }
}
