/*
 * One static method scales the count, then formats it.
 */
package app.ui.binding;

import java.util.Locale;

/**
 * A byte count as text in the largest unit it reaches (B, KB, MB, GB, TB, 1024 to the next), with
 * the given number of decimals: 1536 with 1 decimal is "1.5 KB".
 */
public final class FileSizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FileSizeFormatter() {
    }

    public static String format(long bytes, int decimals) {
        double size = bytes;
        int unit = 0;
        // The loop stops at TB, so 2048 TB with 1 decimal stays "2048.0 TB".
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        if (unit == 0) {
            // Plain bytes ignore decimals: 500 gives "500 B".
            return bytes + " " + UNITS[0];
        }
        // Locale.US keeps the decimal point a dot on every device.
        return String.format(Locale.US, "%." + decimals + "f %s", size, UNITS[unit]);
    }
}
