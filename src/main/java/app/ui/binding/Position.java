/*
 * Immutable line and column pair with value equality; NONE, at -1 and -1, marks no position, and
 * the builder always returns it.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

/**
 * @param line The position in line.
 * @param column The position in column.
 */
public final class Position implements Serializable {

    public final int line;

    public final int column;

    public Position(int line, int column) {
        this.line = line;
        this.column = column;
    }

    @NotNull
    public static final Builder BUILDER = new Builder();

    public static final Position getNone() {
        return NONE;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof Position)) return false;
        Position position = (Position) other;
        if (line != position.line) return false;
        if (column != position.column) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(line);
        result = result * 31 + Integer.hashCode(column);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "Position(line=" + line + ", column=" + column + ')';
    }

    public static final class Builder {

        @NotNull
        public final Position build() {
            // The builder takes no input, so every build call yields the shared NONE instance.
            return Position.getNone();
        }
    }

    /**
     * NONE is declared after BUILDER, which is harmless because build reads it only when called.
     */
    @NotNull
    public static final Position NONE = new Position(-1, -1);
}
