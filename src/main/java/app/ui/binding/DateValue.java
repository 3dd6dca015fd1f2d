/*
 * Wraps one timestamp; its weekday and formatted text follow the device's default zone and locale
 * at call time.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * An epoch-millisecond instant seen in the device's default time zone, as
 * {@link RelativeDateFormatter} reads it.
 */
public class DateValue {

    private final Date date;

    public DateValue(long timestamp) {
        this.date = new Date(timestamp);
    }

    @NonNull
    public Date getDate() {
        return date;
    }

    /** Calendar's day of the week: Sunday = 1 through Saturday = 7. */
    public int getDayOfWeek() {
        // Timestamp 0 is a Thursday in UTC, giving 5, but a Wednesday, giving 4, in zones behind
        // UTC.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    @NonNull
    public String format(@NonNull String pattern) {
        // Unlike DatePatternFormatter, names here follow the device language.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
