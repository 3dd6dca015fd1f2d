/*
 * Holds an immutable closed range of comparable values for Kotlin's ClosedRange, leaving emptiness
 * and containment to that interface's default bodies. Equality and hashing both treat every empty
 * range as one value, so they stay consistent with each other.
 */
package app.ui.binding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedRange;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ClosedValueRange<T extends Comparable<? super T>> implements ClosedRange<T>{
    @NotNull
    public final T start;
    @NotNull
    public final T endInclusive;

    public ClosedValueRange(@NotNull T start, @NotNull T endInclusive) {

        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(endInclusive, "endInclusive");


        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other instanceof ClosedValueRange) {
            // Two empty ranges are equal regardless of their bounds.
            if (!this.isEmpty() || !((ClosedValueRange) other).isEmpty()) {
                return Intrinsics.areEqual(this.getStart(), ((ClosedValueRange) other).getStart()) && Intrinsics.areEqual(this.getEndInclusive(), ((ClosedValueRange) other).getEndInclusive());
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (this.isEmpty()) {
            // Every empty range shares this hash, as equals requires of ranges it treats as equal.
            return -1;
        }
        return 31 * this.getStart().hashCode() + this.getEndInclusive().hashCode();
    }

    @Override
    public boolean isEmpty() {
        // Empty when start is greater than endInclusive, e.g. 5..3; 3..3 holds one value.
        return ClosedRange.DefaultImpls.isEmpty(this);
    }

    @Override
    @NotNull
    public String toString() {
        // Prints both bounds joined by "..", e.g. 1..5.
        return this.getStart() + ".." + this.getEndInclusive();
    }

    @Override
    public boolean contains(@NotNull T comparable) {
        // True when the value is at least start and at most endInclusive, so 1..5 contains 5.
        return ClosedRange.DefaultImpls.contains(this, comparable);
    }

    @Override
    @NotNull
    public T getStart() {
        return start;
    }

    @Override
    @NotNull
    public T getEndInclusive() {
        return endInclusive;
    }
}
