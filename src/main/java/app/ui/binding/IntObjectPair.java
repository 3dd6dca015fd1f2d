/*
 * Immutable pair of an int and a generic value with Kotlin data-class style helpers: component
 * accessors for destructuring, copy, and a copy$default that fills unset arguments from the source
 * pair, plus value-based equals, hashCode and toString.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class IntObjectPair<B> {
    public final int first;
    public final B second;

    public IntObjectPair(int first, B b) {
        this.first = first;
        this.second = b;
    }

    public final int getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    /**
     * Bit 0 of the mask keeps the pair's first and bit 1 its second; for example, pair (5, x) with
     * mask 2 and i = 7 yields (7, x).
     */
    public static IntObjectPair copy$default(IntObjectPair pair, int i, Object obj, int i2, Object obj2) {
        if ((i2 & 1) != 0) {
            i = pair.first;
        }
        if ((i2 & 2) != 0) {
            obj = pair.second;
        }
        return pair.copy(i, obj);
    }

    public final int component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }

    @NonNull
    public final IntObjectPair<B> copy(int first, B second) {
        return new IntObjectPair<>(first, second);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntObjectPair)) {
            return false;
        }
        IntObjectPair h = (IntObjectPair) other;
        // areEqual treats two null seconds as equal.
        return this.first == h.first && Intrinsics.areEqual(this.second, h.second);
    }

    @Override
    public int hashCode() {
        // The hash is 31 times first plus the second's hash, or 0 for null; first 2 with a null
        // second gives 62.
        int result = this.first * 31;
        B b = this.second;
        return result + (b != null ? b.hashCode() : 0);
    }

    @Override
    @NonNull
    public String toString() {
        return "IntObjectPair(first=" + this.first + ", second=" + this.second + ")";
    }
}
