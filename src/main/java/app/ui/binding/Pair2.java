/*
 * Mutable pair built on the commons-lang Pair: left and right live in public fields that the
 * getters read and the setters or setValue overwrite. Factories build pairs from two values, from
 * a map entry, or with null checks.
 */
package app.ui.binding;

import org.apache.commons.lang3.tuple.Pair;

import java.util.Map;
import java.util.Objects;

/**
 * 可变的键值对
 *
 * @param <L> 键的类型
 * @param <R> 值的类型
 */
public class Pair2<L, R> extends Pair<L, R> {

    public static final Pair2<?, ?>[] EMPTY_ARRAY = {};

    public static final long serialVersionUID = 4954918890077093841L;

    /**
     * Every call returns the same zero-length array, cast to the caller's types.
     */
    public static <L, R> Pair2<L, R>[] emptyArray() {
        @SuppressWarnings({"unchecked", "cast"})
        Pair2<L, R>[] result = (Pair2<L, R>[]) EMPTY_ARRAY;
        return result;
    }

    public static <L, R> Pair2<L, R> of(final L left, final R right) {
        return new Pair2<>(left, right);
    }

    public static <L, R> Pair2<L, R> fromEntry(final Map.Entry<L, R> entry) {
        // A null entry yields a pair of two nulls instead of throwing.
        return entry != null ? new Pair2<>(entry.getKey(), entry.getValue()) : new Pair2<>(null, null);
    }

    public L left;

    public R right;

    public Pair2() {
    }

    public Pair2(final L left, final R right) {
        this.left = left;
        this.right = right;
    }

    public static <L, R> Pair2<L, R> ofNonNull(final L left, final R right) {
        Objects.requireNonNull(left, "left");
        Objects.requireNonNull(right, "right");
        return of(left, right);
    }

    @Override
    public R setValue(final R value) {
        // Returns the previous right value, as Map.Entry.setValue does: with right 5, setValue(7)
        // returns 5 and leaves 7.
        final R result = getRight();
        setRight(value);
        return result;
    }

    @Override
    public L getLeft() {
        return this.left;
    }

    @Override
    public R getRight() {
        return this.right;
    }

    public void setLeft(final L left) {
        this.left = left;
    }

    public void setRight(final R right) {
        this.right = right;
    }
}
