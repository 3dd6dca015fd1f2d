/*
 * Immutable holder of start and end timestamps plus a count. The constructor takes its arguments
 * as start, end, count, which differs from the order the fields are declared in.
 */
package app.ui.binding;

public final class TimeRange {
    public final long end;
    public final int count;
    public final long start;

    public TimeRange(long start, long end, int count) {
        this.start = start;
        this.end = end;
        this.count = count;
    }

    public final long getEnd() {
        return this.end;
    }

    public final int getCount() {
        return this.count;
    }

    public final long getStart() {
        return this.start;
    }
}
