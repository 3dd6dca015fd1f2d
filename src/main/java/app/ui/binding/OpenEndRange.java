/*
 * Holds an immutable half-open range of comparable values for Kotlin's OpenEndRange, leaving
 * emptiness and containment to that interface's default bodies. Equality and hashing treat every
 * empty range as one value, which keeps the two consistent.
 */
package app.ui.binding;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OpenEndRange<T extends Comparable<? super T>> implements kotlin.ranges.OpenEndRange<T> {
    @NotNull
    public final T start;
    @NotNull
    public final T endExclusive;

    public OpenEndRange(@NotNull T start, @NotNull T endExclusive) {

        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(endExclusive, "endExclusive");


        this.start = start;
        this.endExclusive = endExclusive;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other instanceof OpenEndRange) {
            // Two empty ranges are equal regardless of their bounds.
            if (!this.isEmpty() || !((OpenEndRange) other).isEmpty()) {
                return Intrinsics.areEqual(this.getStart(), ((OpenEndRange) other).getStart()) && Intrinsics.areEqual(this.getEndExclusive(), ((OpenEndRange) other).getEndExclusive());
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (this.isEmpty()) {
            // Every empty range shares this hash, matching the equals rule above.
            return -1;
        }
        return 31 * this.getStart().hashCode() + this.getEndExclusive().hashCode();
    }

    @Override
    public boolean isEmpty() {
        // Empty when start is not below endExclusive, so 3..<3 holds nothing.
        return kotlin.ranges.OpenEndRange.DefaultImpls.isEmpty(this);
    }

    @Override
    @NotNull
    public String toString() {
        // Prints with "..<" to mark the excluded end, e.g. 1..<5.
        return this.getStart() + "..<" + this.getEndExclusive();
    }

    @Override
    public boolean contains(@NotNull T comparable) {
        // True when the value is at least start and below endExclusive, so 1..<5 contains 4 but
        // not 5.
        return kotlin.ranges.OpenEndRange.DefaultImpls.contains(this, comparable);
    }

    @Override
    @NotNull
    public T getStart() {
        return start;
    }

    @Override
    @NotNull
    public T getEndExclusive() {
        return endExclusive;
    }
}
