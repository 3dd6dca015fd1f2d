package app.ui.binding;

/**
 * 由三个{@link Slot}组成的组合。
 */
public final class Triple {

    public final Slot first;
    public final Slot second;
    public final Slot third;

    /**
     * Needs at least three slots. Only the first three are used, and a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public Triple(Slot[] slots) {
        this.first = slots[0];
        this.second = slots[1];
        this.third = slots[2];
    }

    public Slot getFirst() {
        return first;
    }

    public Slot getSecond() {
        return second;
    }

    public Slot getThird() {
        return third;
    }
}
