/*
 * Both methods build a new SimpleDateFormat on each call, so no formatter is shared between
 * threads. Only the locale differs, which fixes the month and weekday names whatever the device
 * language is.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a date with a pattern in English (month names such as "March") or in Chinese, in the
 * device's default time zone.
 */
public final class DatePatternFormatter {

    private DatePatternFormatter() {
    }

    @NonNull
    public static String format(@NonNull Date date, @NonNull String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    @NonNull
    public static String formatChinese(@NonNull Date date, @NonNull String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINESE).format(date);
    }
}
