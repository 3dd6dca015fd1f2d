/*
 * Maps integers in an inclusive IndexRange to Slot entries held in an array shifted by the range
 * minimum. Every read and write goes through toArrayIndex, so an index outside the bounds raises
 * ArrayIndexOutOfBoundsException. findNearestSlot tolerates empty entries by scanning nearby
 * positions, and toString prints one row per array position.
 */
package app.ui.binding;

import java.util.Formatter;

public class OffsetTable {

    public static final int SEARCH_RADIUS = 5;
    public final IndexRange bounds;
    public final Slot[] slots;

    public OffsetTable(IndexRange bounds) {
        this.bounds = new IndexRange(bounds);
        // The range is inclusive at both ends: min 10 and max 14 give five slots, all starting
        // empty.
        slots = new Slot[bounds.getMax() - bounds.getMin() + 1];
    }


    @Override
    public String toString() {
        try (Formatter formatter = new Formatter()) {
            int index = 0;
            for (Slot s : slots) {
                if (s == null) {
                    // The printed index is the array position, not the index that callers pass in,
                    // so it starts at 0 whatever the range minimum is.
                    formatter.format("%3d:    |   %n", index++);
                } else {
                    formatter.format("%3d: %3d|%3d%n", index++, s.getMin(), s.getMax());
                }
            }
            return formatter.toString();
        }
    }

    public final IndexRange getBounds() {
        return bounds;
    }

    public final Slot getSlot(int index) {
        return slots[toArrayIndex(index)];
    }

    // Falls back to the closest filled slot within SEARCH_RADIUS on either side
    public final Slot findNearestSlot(int index) {
        Slot slot = getSlot(index);
        if (slot != null) return slot;

        // The loop ends before SEARCH_RADIUS, so it reaches at most 4 positions on each side. The
        // lower neighbour is tried before the upper at each distance, so a tie resolves to the
        // lower index.
        for (int i = 1; i < SEARCH_RADIUS; ++i) {
            int arrayIndex = toArrayIndex(index) - i;
            if (arrayIndex >= 0) {
                slot = slots[arrayIndex];
                if (slot != null) return slot;
            }

            arrayIndex = toArrayIndex(index) + i;
            if (arrayIndex < slots.length) {
                slot = slots[arrayIndex];
                if (slot != null) return slot;
            }
        }

        return null;
    }

    public final Slot[] getSlots() {
        return slots;
    }

    public final int toArrayIndex(int adapterIndex) {
        // With min 10, index 12 maps to array position 2; no bounds check is made here.
        return adapterIndex - bounds.getMin();
    }

    public final void setSlot(int index, Slot slot) {
        slots[toArrayIndex(index)] = slot;
    }
}
