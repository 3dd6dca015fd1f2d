/*
 * Immutable value holding a string with start and end indexes. equals and hashCode use all three
 * fields, while toString prints only the string. copy builds a new instance with the given fields.
 * copyDefault first replaces each argument whose mask bit is set with the field from the given
 * instance, then copies. Both getter sets return the same three fields.
 */
package app.ui.binding;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextRange {

    @NotNull
    public final String value;

    public final int start;

    public final int end;

    public TextRange(@NotNull String value, int start, int end) {
        // Kotlin's Intrinsics check throws when value is null, so value is never null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.start = start;
        this.end = end;
    }

    public static TextRange copyDefault(TextRange textRange, String value, int start, int end, int mask, Object marker) {
        // Bit 1 keeps the old value, bit 2 the old start, bit 4 the old end. Example: mask 6 keeps
        // start and end and replaces only the value.
        if ((mask & 1) != 0) {
            value = textRange.value;
        }
        if ((mask & 2) != 0) {
            start = textRange.start;
        }
        if ((mask & 4) != 0) {
            end = textRange.end;
        }
        return textRange.copy(value, start, end);
    }

    @NotNull
    public final String getText() {
        return this.value;
    }

    public final int getStartIndex() {
        return this.start;
    }

    public final int getEndIndex() {
        return this.end;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextRange)) {
            return false;
        }
        TextRange textRange = (TextRange) obj;
        if (!Intrinsics.areEqual(this.value, textRange.value)) {
            return false;
        }
        if (this.start != textRange.start) {
            return false;
        }
        return this.end == textRange.end;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the multiplier 31, matching the fields that equals
        // compares.
        return (((this.value.hashCode() * 31) + Integer.hashCode(this.start)) * 31) + Integer.hashCode(this.end);
    }

    @Override
    @NotNull
    public String toString() {
        // Ranges with equal text print identically even when their positions differ.
        return this.value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    public final int getStart() {
        return this.start;
    }

    public final int getEnd() {
        return this.end;
    }

    @NotNull
    public final TextRange copy(@NotNull String value, int start, int end) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new TextRange(value, start, end);
    }
}
