package app.binding;

import androidx.databinding.ObservableField;

/**
 * A page's observable load state, starting from the given value.
 */
public class ObservableState<T> extends ObservableField<T> {
    public ObservableState(T value) {
        super(value);
    }
}
