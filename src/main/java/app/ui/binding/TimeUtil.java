/*
 * Formats a duration. Leftover milliseconds are dropped and hours do not roll into days, so
 * 3723456 ms gives "1h 2m 3s".
 */
package app.ui.binding;

public class TimeUtil {

    /**
     * Milliseconds as hours, minutes and seconds, e.g. "1h 2m 3s".
     */
    public static String formatDuration(long ms) {
        long s = ms / 1000;
        return (s / 3600) + "h " + (s % 3600 / 60) + "m " + (s % 60) + "s";
    }
}
