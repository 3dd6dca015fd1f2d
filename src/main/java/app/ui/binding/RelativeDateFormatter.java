/*
 * Turns a millisecond timestamp into a display string whose detail depends on how far the
 * timestamp lies from the current date. Both entry points compare the target with now using
 * Calendar fields in the default time zone and locale. The same day gives the time only, the
 * previous day or the same week gives a weekday label, another day in the same year gives month
 * and day, and another year adds the year. formatDateWithYear adds the time to every label, while
 * formatDateShort shows a time only for the same day, and both choose a Chinese pattern when the
 * app language is Chinese.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import com.ixlatro.base.kit.ResourcesKit;

import java.util.Calendar;

public class RelativeDateFormatter {

    public static String formatDateWithYear(long timestamp) {
        // Zero stands for no value and returns an empty string before any calendar work.
        if (timestamp == 0L) {
            return "";
        }

        // DateValue supplies the weekday and the formatting, while the two Calendar objects supply
        // the year, day-of-year and week numbers that choose a branch.
        DateValue date = new DateValue(timestamp);
        Calendar today = Calendar.getInstance();
        today.get(Calendar.DAY_OF_YEAR);
        Calendar targetDate = Calendar.getInstance();
        targetDate.setTimeInMillis(timestamp);

        // Day-of-year numbers repeat every year, so they are compared only inside this same-year
        // branch. For example, today on day 100 and a target on day 99 select the previous-day
        // branch, while day 100 against day 95 falls through to the week test.
        if (today.get(Calendar.YEAR) == targetDate.get(Calendar.YEAR)) {
            // Same year
            if (today.get(Calendar.DAY_OF_YEAR) == targetDate.get(Calendar.DAY_OF_YEAR)) {
                // Same day - show time
                return formatTime(date);
            } else if (targetDate.get(Calendar.DAY_OF_YEAR) + 1 == today.get(Calendar.DAY_OF_YEAR)) {
                // Yesterday
                switch (date.getDayOfWeek()) {
                    // Each full weekday resource is a format string that receives the time as its
                    // argument, so the result joins day name and time. This previous-day case
                    // yields the same label as the same-week case, so a target from the day before
                    // is named by weekday even when it falls in the previous week. Values outside
                    // 1 to 7 give an empty string.
                    case 1: // Sunday
                        return AppSdk.getFormattedString(ResourcesKit.ResString.SUNDAY_FULL, formatTime(date));
                    case 2: // Monday
                        return AppSdk.getFormattedString(ResourcesKit.ResString.MONDAY_FULL, formatTime(date));
                    case 3: // Tuesday
                        return AppSdk.getFormattedString(ResourcesKit.ResString.TUESDAY_FULL, formatTime(date));
                    case 4: // Wednesday
                        return AppSdk.getFormattedString(ResourcesKit.ResString.WEDNESDAY_FULL, formatTime(date));
                    case 5: // Thursday
                        return AppSdk.getFormattedString(ResourcesKit.ResString.THURSDAY_FULL, formatTime(date));
                    case 6: // Friday
                        return AppSdk.getFormattedString(ResourcesKit.ResString.FRIDAY_FULL, formatTime(date));
                    case 7: // Saturday
                        return AppSdk.getFormattedString(ResourcesKit.ResString.SATURDAY_FULL, formatTime(date));
                    default:
                        return "";
                }
            } else if (today.get(Calendar.WEEK_OF_YEAR) == targetDate.get(Calendar.WEEK_OF_YEAR)
                    && Math.abs(today.get(Calendar.DAY_OF_YEAR) - targetDate.get(Calendar.DAY_OF_YEAR)) < 7) {
                // Same week
                switch (date.getDayOfWeek()) {
                    // WEEK_OF_YEAR alone is not enough here, because late December days can
                    // already be numbered week 1 of the next year. In that case 31 December and 1
                    // January of one year share week 1 while lying 364 days apart, and the day-gap
                    // check below 7 keeps such pairs out. Which day starts a week follows the
                    // default locale.
                    case 1: // Sunday
                        return AppSdk.getFormattedString(ResourcesKit.ResString.SUNDAY_FULL, formatTime(date));
                    case 2: // Monday
                        return AppSdk.getFormattedString(ResourcesKit.ResString.MONDAY_FULL, formatTime(date));
                    case 3: // Tuesday
                        return AppSdk.getFormattedString(ResourcesKit.ResString.TUESDAY_FULL, formatTime(date));
                    case 4: // Wednesday
                        return AppSdk.getFormattedString(ResourcesKit.ResString.WEDNESDAY_FULL, formatTime(date));
                    case 5: // Thursday
                        return AppSdk.getFormattedString(ResourcesKit.ResString.THURSDAY_FULL, formatTime(date));
                    case 6: // Friday
                        return AppSdk.getFormattedString(ResourcesKit.ResString.FRIDAY_FULL, formatTime(date));
                    case 7: // Saturday
                        return AppSdk.getFormattedString(ResourcesKit.ResString.SATURDAY_FULL, formatTime(date));
                    default:
                        return "";
                }
            } else {
                // Same year but not this week
                if (AppSdk.INSTANCE.isEnglish()) {
                    // The pattern ends with a space so that the appended time stays separate from
                    // the date.
                    return DatePatternFormatter.format(date.getDate(), "MMMM dd ") + formatTime(date);
                } else if (AppSdk.INSTANCE.isChinese()) {
                    // Only the Chinese branch uses formatChinese with year-less month and day
                    // characters; English and every other language share the month-name pattern.
                    return DatePatternFormatter.formatChinese(date.getDate(), "MM月dd日 ") + formatTime(date);
                } else {
                    return DatePatternFormatter.format(date.getDate(), "MMMM dd ") + formatTime(date);
                }
            }
        } else {
            // Different year
            if (AppSdk.INSTANCE.isEnglish()) {
                // The year appears only here, once the target lies in a different calendar year
                // from today.
                return DatePatternFormatter.format(date.getDate(), "MMMM dd, yyyy ") + formatTime(date);
            } else if (AppSdk.INSTANCE.isChinese()) {
                return DatePatternFormatter.formatChinese(date.getDate(), "yyyy年MM月dd日 ") + formatTime(date);
            } else {
                return DatePatternFormatter.format(date.getDate(), "MMMM dd, yyyy ") + formatTime(date);
            }
        }
    }

    /**
     * Same branch structure as formatDateWithYear but with shorter labels. Weekday branches return
     * a bare short name with no time, and older dates go to formatMonthDay for this year or
     * formatNumericDate for other years.
     */
    public static String formatDateShort(long timestamp) {
        if (timestamp == 0L) {
            return "";
        }

        DateValue date = new DateValue(timestamp);
        Calendar today = Calendar.getInstance();
        today.get(Calendar.DAY_OF_YEAR);
        Calendar targetDate = Calendar.getInstance();
        targetDate.setTimeInMillis(timestamp);

        if (today.get(Calendar.YEAR) == targetDate.get(Calendar.YEAR)) {
            // Same year
            if (today.get(Calendar.DAY_OF_YEAR) == targetDate.get(Calendar.DAY_OF_YEAR)) {
                // Same day - show time
                return formatTime(date);
            } else if (targetDate.get(Calendar.DAY_OF_YEAR) + 1 == today.get(Calendar.DAY_OF_YEAR)) {
                // Yesterday
                switch (date.getDayOfWeek()) {
                    case 1: // Sunday
                        // Short weekday names are plain resources with no format argument, so no
                        // time is shown for yesterday or this week.
                        return AppSdk.getStringRes(ResourcesKit.ResString.SUNDAY_SHORT);
                    case 2: // Monday
                        return AppSdk.getStringRes(ResourcesKit.ResString.MONDAY_SHORT);
                    case 3: // Tuesday
                        return AppSdk.getStringRes(ResourcesKit.ResString.TUESDAY_SHORT);
                    case 4: // Wednesday
                        return AppSdk.getStringRes(ResourcesKit.ResString.WEDNESDAY_SHORT);
                    case 5: // Thursday
                        return AppSdk.getStringRes(ResourcesKit.ResString.THURSDAY_SHORT);
                    case 6: // Friday
                        return AppSdk.getStringRes(ResourcesKit.ResString.FRIDAY_SHORT);
                    case 7: // Saturday
                        return AppSdk.getStringRes(ResourcesKit.ResString.SATURDAY_SHORT);
                    default:
                        return "";
                }
            } else if (today.get(Calendar.WEEK_OF_YEAR) == targetDate.get(Calendar.WEEK_OF_YEAR)
                    && Math.abs(today.get(Calendar.DAY_OF_YEAR) - targetDate.get(Calendar.DAY_OF_YEAR)) < 7) {
                // Same week
                switch (date.getDayOfWeek()) {
                    case 1: // Sunday
                        return AppSdk.getStringRes(ResourcesKit.ResString.SUNDAY_SHORT);
                    case 2: // Monday
                        return AppSdk.getStringRes(ResourcesKit.ResString.MONDAY_SHORT);
                    case 3: // Tuesday
                        return AppSdk.getStringRes(ResourcesKit.ResString.TUESDAY_SHORT);
                    case 4: // Wednesday
                        return AppSdk.getStringRes(ResourcesKit.ResString.WEDNESDAY_SHORT);
                    case 5: // Thursday
                        return AppSdk.getStringRes(ResourcesKit.ResString.THURSDAY_SHORT);
                    case 6: // Friday
                        return AppSdk.getStringRes(ResourcesKit.ResString.FRIDAY_SHORT);
                    case 7: // Saturday
                        return AppSdk.getStringRes(ResourcesKit.ResString.SATURDAY_SHORT);
                    default:
                        return "";
                }
            } else {
                // Same year but not this week
                return formatMonthDay(date);
            }
        } else {
            // Different year
            return formatNumericDate(date);
        }
    }

    @NonNull
    public static String formatTime(DateValue date) {
        // The HH:mm pattern gives hours and minutes only, with no date part.
        return date.format("HH:mm");
    }

    @NonNull
    public static String formatMonthDay(DateValue date) {
        // Used by formatDateShort for another day in the current year; MMM asks for an abbreviated
        // month name, and no time or year is added.
        if (AppSdk.INSTANCE.isEnglish()) {
            return DatePatternFormatter.format(date.getDate(), "MMM dd");
        } else if (AppSdk.INSTANCE.isChinese()) {
            return DatePatternFormatter.formatChinese(date.getDate(), "MM月dd日");
        } else {
            return DatePatternFormatter.format(date.getDate(), "MMM dd");
        }
    }

    @NonNull
    public static String formatNumericDate(DateValue date) {
        // Used by formatDateShort for other years. English and other languages get month/day/year
        // digits, while Chinese gets year, month and day marked with characters.
        if (AppSdk.INSTANCE.isEnglish()) {
            return DatePatternFormatter.format(date.getDate(), "MM/dd/yyyy");
        } else if (AppSdk.INSTANCE.isChinese()) {
            return DatePatternFormatter.formatChinese(date.getDate(), "yyyy年MM月dd日");
        } else {
            return DatePatternFormatter.format(date.getDate(), "MM/dd/yyyy");
        }
    }
}
