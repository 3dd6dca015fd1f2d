/*
 * A family of value holders. Every nested subclass stores a long that getValue returns, and some
 * also carry one or two int fields exposed through getFirst and getSecond. Interval is the one
 * that stores two longs: it returns start from getValue and end from getEnd. The concrete class
 * carries the kind, and the base adds nothing beyond the abstract getValue and two constructors.
 */
package app.ui.binding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Duration {

    /**
     * Each subclass returns its value field, except Interval, which returns start.
     */
    public abstract long getValue();

    /**
     * Span, and likewise Lapse, Stamp, Elapsed, Delay, Mark, Nanos, Millis and Epoch, holds only
     * the long.
     */
    public static final class Span extends Duration {
        public final long value;

        public Span(long value) {
            // Passing null selects the DefaultConstructorMarker overload; every subclass builds
            // its base this way.
            super(null);
            this.value = value;
        }

        @Override
        public long getValue() {
            return value;
        }
    }

    public static final class Lapse extends Duration {
        public final long value;

        public Lapse(long value) {
            super(null);
            this.value = value;
        }

        @Override
        public long getValue() {
            return value;
        }
    }

    public static final class Stamp extends Duration {
        public final long value;

        public Stamp(long value) {
            super(null);
            this.value = value;
        }

        @Override
        public long getValue() {
            return value;
        }
    }

    public static final class Elapsed extends Duration {
        public final long value;

        public Elapsed(long value) {
            super(null);
            this.value = value;
        }

        @Override
        public long getValue() {
            return value;
        }
    }

    public static final class Delay extends Duration {
        public final long value;

        public Delay(long value) {
            super(null);
            this.value = value;
        }

        @Override
        public long getValue() {
            return value;
        }
    }

    /**
     * Tick, like Offset, Slot and Window, adds two ints that are stored as given, with no check on
     * their range or order.
     */
    public static final class Tick extends Duration {
        public final long value;
        public final int first;
        public final int second;

        public Tick(long value, int first, int second) {
            super(null);
            this.value = value;
            this.first = first;
            this.second = second;
        }

        @Override
        public long getValue() {
            return value;
        }

        public final int getSecond() {
            return second;
        }

        public final int getFirst() {
            return first;
        }
    }

    public static final class Offset extends Duration {
        public final long value;
        public final int first;
        public final int second;

        public Offset(long value, int first, int second) {
            super(null);
            this.value = value;
            this.first = first;
            this.second = second;
        }

        @Override
        public long getValue() {
            return value;
        }

        public final int getSecond() {
            return second;
        }

        public final int getFirst() {
            return first;
        }
    }

    public static final class Mark extends Duration {
        public final long value;

        public Mark(long value) {
            super(null);
            this.value = value;
        }

        @Override
        public long getValue() {
            return value;
        }
    }

    public static final class Slot extends Duration {
        public final long value;
        public final int first;
        public final int second;

        public Slot(long value, int first, int second) {
            super(null);
            this.value = value;
            this.first = first;
            this.second = second;
        }

        @Override
        public long getValue() {
            return value;
        }

        public final int getSecond() {
            return second;
        }

        public final int getFirst() {
            return first;
        }
    }

    /**
     * Count and Index add a single int, which is read through getFirst.
     */
    public static final class Count extends Duration {
        public final long value;
        public final int first;

        public Count(long value, int first) {
            super(null);
            this.value = value;
            this.first = first;
        }

        @Override
        public long getValue() {
            return value;
        }

        public final int getFirst() {
            return first;
        }
    }

    public static final class Index extends Duration {
        public final long value;
        public final int first;

        public Index(long value, int first) {
            super(null);
            this.value = value;
            this.first = first;
        }

        @Override
        public long getValue() {
            return value;
        }

        public final int getFirst() {
            return first;
        }
    }

    public static final class Nanos extends Duration {
        public final long value;

        public Nanos(long value) {
            super(null);
            this.value = value;
        }

        @Override
        public long getValue() {
            return value;
        }
    }

    public static final class Millis extends Duration {
        public final long value;

        public Millis(long value) {
            super(null);
            this.value = value;
        }

        @Override
        public long getValue() {
            return value;
        }
    }

    public Duration() {
    }

    /**
     * The marker argument is never read, so this is the same as calling the no-argument
     * constructor.
     */
    public Duration(DefaultConstructorMarker e1) {
        this();
    }

    /**
     * start and end are stored without checking that start is not after end, so getEnd may be
     * smaller than getValue.
     */
    public static final class Interval extends Duration {
        public final long start;
        public final long end;

        public Interval(long start, long end) {
            super(null);
            this.start = start;
            this.end = end;
        }

        /**
         * Code that reads any Duration through getValue sees only the start of an Interval;
         * reading the end needs a cast and getEnd.
         */
        @Override
        public long getValue() {
            return start;
        }

        public final long getEnd() {
            return end;
        }
    }

    public static final class Window extends Duration {
        public final long value;
        public final int first;
        public final int second;

        public Window(long value, int first, int second) {
            super(null);
            this.value = value;
            this.first = first;
            this.second = second;
        }

        @Override
        public long getValue() {
            return value;
        }

        public final int getSecond() {
            return second;
        }

        public final int getFirst() {
            return first;
        }
    }

    public static final class Epoch extends Duration {
        public final long value;

        public Epoch(long value) {
            super(null);
            this.value = value;
        }

        @Override
        public long getValue() {
            return value;
        }
    }

}
