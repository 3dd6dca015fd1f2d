/*
 * Declares a point in time that can be compared with other marks, shifted forwards or backwards by
 * a long duration, and subtracted from another mark to get a long difference. The nested
 * TimeMarkDefaults holds static bodies that implementations can call: comparison works from that
 * difference, and the passed-now checks go to TimeSourceMark's defaults.
 */
package app.ui.binding;

@Since(version = "1.9")
@WasExperimental(markerClass = ExperimentalApi.class)
public interface TimeMark extends TimeSourceMark, Comparable<TimeMark> {
    @Override
    public boolean equals(@Nullable Object other);

    @Override
    public int hashCode();

    @NotNull
    public TimeMark plus(long duration);

    @NotNull
    public TimeMark minus(long duration);

    public int compareTo(@NotNull TimeMark other);

    public long minus(@NotNull TimeMark other);


    final class TimeMarkDefaults {

        public static int compareTo(@NotNull TimeMark $this, @NotNull TimeMark other) {
            Intrinsics.checkNotNullParameter(other, "other");

            // Subtracts the other mark from this one and compares the result with zero, so a later
            // mark compares greater and two equal marks give 0.
            return Duration.compare($this.minus(other), Duration.Companion.getZero());
        }

        public static boolean hasPassedNow(@NotNull TimeMark $this) {
            return TimeSourceMark.TimeSourceMarkDefaults.hasPassedNow($this);
        }

        public static boolean hasNotPassedNow(@NotNull TimeMark $this) {
            return TimeSourceMark.TimeSourceMarkDefaults.hasNotPassedNow($this);
        }

        @NotNull
        public static TimeMark plus(@NotNull TimeMark $this, long duration) {
            // Converts the raw long with Duration.toDuration and then calls plus with the
            // converted value.
            return $this.plus(Duration.toDuration(duration));
        }


    }
}
