package app.ui.binding;

/**
 * Keyed, typed config store; values may be null and writes may carry a priority.
 */
@MinSdk(21)
public interface KeyValueStore extends ConfigSource {
    @NullableRef
    <ValueT> ValueT getValue(@NotNullRef ConfigSource.Key<ValueT> key);

    <ValueT> void putValueIn(@NotNullRef ConfigSource.Key<ValueT> key, @NotNullRef ConfigSource.Priority priority, @NullableRef ValueT value);

    <ValueT> void setValue(@NotNullRef ConfigSource.Key<ValueT> key, @NullableRef ValueT value);
}
