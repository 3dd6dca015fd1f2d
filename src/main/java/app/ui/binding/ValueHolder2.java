/*
 * Immutable holder for a single nullable value, set once at construction.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

public final class ValueHolder2 {

    @Nullable
    @ReactiveProperty
    public final Object value;

    public ValueHolder2(@Nullable Object value) {
        this.value = value;
    }

}
