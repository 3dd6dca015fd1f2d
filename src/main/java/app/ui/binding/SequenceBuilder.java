package app.ui.binding;

import java.util.Collection;
import java.util.Iterator;

/**
 * Yield scope. Only the iterator and single-value forms are abstract; the Sequence and Iterable
 * overloads delegate to the iterator form.
 */
@SinceVersion(version = "1.3")
@RestrictSuspend
public abstract class SequenceBuilder<T> {
    @Nullable
    public abstract Object yieldAll(@NotNull Iterator<? extends T> it, @NotNull Continuation<? super UnitResult> continuation);

    @Nullable
    public abstract Object yieldValue(T t, @NotNull Continuation<? super UnitResult> continuation);

    @Nullable
    public final Object yieldAll(@NotNull Sequence<? extends T> sequence, @NotNull Continuation<? super UnitResult> continuation) {
        Object objYieldAll = yieldAll(sequence.iterator(), continuation);
        // The suspension marker must pass through so the caller suspends. Any other result becomes
        // Unit.
        return objYieldAll == ContextBase.getCoroutineSuspended() ? objYieldAll : UnitResult.INSTANCE;
    }

    @Nullable
    public final Object yieldAll(@NotNull Iterable<? extends T> iterable, @NotNull Continuation<? super UnitResult> continuation) {
        // An empty collection returns at once, without an iterator or suspension.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return UnitResult.INSTANCE;
        }
        Object objYieldAll = yieldAll(iterable.iterator(), continuation);
        return objYieldAll == ContextBase.getCoroutineSuspended() ? objYieldAll : UnitResult.INSTANCE;
    }
}
