package app.ui.binding;

import org.apache.commons.lang3.tuple.Triple;

import java.util.Objects;

/**
 * A triple consisting of a left, middle and right object.
 *
 * @param <L> Left object type
 * @param <M> Middle object type
 * @param <R> Right object type
 */
@SuppressWarnings("rawtypes")
public class Triple2<L, M, R> extends Triple<L, M, R> {

    public static final long SERIAL_VERSION = 1L;

    /** An empty array. */
    public static final Triple2<?, ?, ?>[] EMPTY_ARRAY = new Triple2[] {};

    /**
     * Returns the empty array.
     *
     * @param <L> the left element type
     * @param <M> the middle element type
     * @param <R> the right element type
     * @return the empty array.
     */
    @SuppressWarnings("unchecked")
    public static <L, M, R> Triple2<L, M, R>[] emptyArray() {
        // The cast is unchecked, but the shared array has no elements, so nothing of a wrong type
        // can be read from it.
        return (Triple2<L, M, R>[]) EMPTY_ARRAY;
    }

    /** An empty immutable {@link Triple2}. */
    public static final Triple2 EMPTY = new Triple2<>(null, null, null);

    /**
     * Returns the empty singleton that provides the least-restrictive generics.
     *
     * @param <L>
     *            the left element type
     * @param <M>
     *            the middle element type
     * @param <R>
     *            the right element type
     * @return the empty singleton that provides the least-restrictive generics.
     */
    @SuppressWarnings("unchecked")
    public static <L, M, R> Triple2<L, M, R> empty() {
        // One raw instance serves every type parameter. Its fields are all null, so it fits any L,
        // M and R.
        return EMPTY;
    }

    /**
     * Returns an immutable Triple2&lt;L, M, R&gt; formed from the three arguments.
     *
     * @param <L>
     *            the left value type
     * @param <M>
     *            the middle value type
     * @param <R>
     *            the right value type
     * @param left
     *            the left value, may be null
     * @param middle
     *            the middle value, may be null
     * @param right
     *            the right value, may be null
     * @return an immutable Triple2&lt;L, M, R&gt; formed from the three arguments.
     */
    public static <L, M, R> Triple2<L, M, R> ofNullable(final L left, final M middle, final R right) {
        // Only the all-null case returns the shared EMPTY. Any other mix, including partly null,
        // creates a new instance on each call. For example, (null, 1, null) is a fresh object.
        return left == null && middle == null && right == null ? Triple2.empty()
                : new Triple2<>(left, middle, right);
    }

    /**
     * Returns an immutable Triple2&lt;L, M, R&gt; formed from the three arguments.
     *
     * @param <L>
     *            the left value type
     * @param <M>
     *            the middle value type
     * @param <R>
     *            the right value type
     * @param left
     *            the left value, may not be null
     * @param middle
     *            the middle value, may not be null
     * @param right
     *            the right value, may not be null
     * @return an immutable Triple2&lt;L, M, R&gt; formed from the three arguments.
     * @throws NullPointerException
     *             if any argument is {@code null}.
     */
    public static <L, M, R> Triple2<L, M, R> of(final L left, final M middle, final R right) {
        // Arguments are checked left, then middle, then right. The first null throws a
        // NullPointerException with that name.
        Objects.requireNonNull(left, "left");
        Objects.requireNonNull(middle, "middle");
        Objects.requireNonNull(right, "right");
        // All three values are non-null here, so this always builds a new triple and never returns
        // EMPTY.
        return ofNullable(left, middle, right);
    }

    /**
     * Left object.
     */
    public final L left;

    /**
     * Middle object.
     */
    public final M middle;

    /**
     * Right object.
     */
    public final R right;

    /**
     * Create a new triple instance.
     *
     * @param left The left value, may be null
     * @param middle The middle value, may be null
     * @param right The right value, may be null
     */
    public Triple2(final L left, final M middle, final R right) {
        // No null checks are made here. The fields are final, but the objects they refer to are
        // stored as given.
        this.left = left;
        this.middle = middle;
        this.right = right;
    }

    /**
     * Gets the left element from this triple.
     *
     * @return the left element
     */
    @Override
    public L getLeft() {
        return left;
    }

    /**
     * Gets the middle element from this triple.
     *
     * @return the middle element
     */
    @Override
    public M getMiddle() {
        return middle;
    }

    /**
     * Gets the right element from this triple.
     *
     * @return the right element
     */
    @Override
    public R getRight() {
        return right;
    }
}
