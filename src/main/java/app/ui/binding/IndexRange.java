/*
 * Holds a fixed pair of bounds, both inclusive, set once in a constructor; the copy constructor
 * takes another range's min and max.
 */
package app.ui.binding;

/**
 * An inclusive range of indices, min to max.
 */
public class IndexRange {

    public final int min;
    public final int max;

    public IndexRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public IndexRange(IndexRange other) {
        this(other.min, other.max);
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
