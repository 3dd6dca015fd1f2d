/*
 * Defines a restricted suspension scope that emits values into a sequence; subclasses implement
 * yieldValue and the iterator form of yieldAll. The Sequence and Iterable overloads delegate to
 * the iterator form and return either the coroutine-suspended marker or Unit.
 */
package app.ui.binding;

import kotlin.SinceKotlin;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.RestrictsSuspension;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.sequences.Sequence;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Collection;
import java.util.Iterator;

@SinceKotlin(version = "1.3")
@RestrictsSuspension
public abstract class SequenceBuilder<T> {
    @Nullable
    public abstract Object yieldAll(@NotNull Iterator<? extends T> it, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    public abstract Object yieldValue(T t, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    public final Object yieldAll(@NotNull Sequence<? extends T> sequence, @NotNull Continuation<? super Unit> continuation) {
        Object objYieldAll = yieldAll(sequence.iterator(), continuation);
        // The suspended marker is passed through so the caller suspends; any other result is
        // replaced with Unit.
        return objYieldAll == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objYieldAll : Unit.INSTANCE;
    }

    @Nullable
    public final Object yieldAll(@NotNull Iterable<? extends T> iterable, @NotNull Continuation<? super Unit> continuation) {
        // An empty Collection returns Unit at once, without creating an iterator or suspending.
        // Other iterables, even empty ones, still go through yieldAll.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return Unit.INSTANCE;
        }
        Object objYieldAll = yieldAll(iterable.iterator(), continuation);
        return objYieldAll == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objYieldAll : Unit.INSTANCE;
    }
}
