package app.ui.binding;

public final class ValueHolder2 {

    @MayBeNull
    @ReactiveProperty
    public final Object value;

    /**
     * The reference is fixed at construction and may be null.
     */
    public ValueHolder2(@MayBeNull Object value) {
        this.value = value;
    }

}
