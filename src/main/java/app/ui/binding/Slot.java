/*
 * Immutable pair of ints, readable through the public final fields or the getters; the constructor
 * does not check min against max.
 */
package app.ui.binding;

/**
 * One entry of an {@link OffsetTable}: the min and max it covers.
 */
public class Slot {

    public final int min;
    public final int max;

    public Slot(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
