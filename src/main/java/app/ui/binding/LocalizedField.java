/*
 * Day-of-week field backed by a BasicChronology. get reads the day from an instant, and values run
 * from 1 to 7 within a week-long range. Every text conversion looks up the locale's
 * GJLocaleSymbols on each call.
 */
package app.ui.binding;

import java.util.Locale;

public final class LocalizedField extends PreciseDurationDateTimeField {

    /** Serialization version */
    public static final long serialVersionUID = -3857947176719041436L;

    /** The chronology to use */
    public final BasicChronology chronology;

    public LocalizedField(BasicChronology chronology, DurationField durationField) {
        super(DateTimeFieldType.dayOfWeek(), durationField);
        this.chronology = chronology;
    }

    /**
     * On deserialization the object is replaced by the chronology's own dayOfWeek field, so a
     * restored object is not kept as a separate copy.
     */
    private Object readResolve() {
        return chronology.dayOfWeek();
    }

    @Override
    public int get(long instant) {
        return chronology.getDayOfWeek(instant);
    }

    @Override
    public String getAsText(int fieldValue, Locale locale) {
        return GJLocaleSymbols.forLocale(locale).dayOfWeekValueToText(fieldValue);
    }

    @Override
    public String getAsShortText(int fieldValue, Locale locale) {
        return GJLocaleSymbols.forLocale(locale).dayOfWeekValueToShortText(fieldValue);
    }

    @Override
    public int getMaximumTextLength(Locale locale) {
        return GJLocaleSymbols.forLocale(locale).getDayOfWeekMaxTextLength();
    }

    @Override
    public int getMaximumShortTextLength(Locale locale) {
        return GJLocaleSymbols.forLocale(locale).getDayOfWeekMaxShortTextLength();
    }

    @Override
    public int getMaximumValue() {
        return 7;
    }

    @Override
    public int getMinimumValue() {
        return 1;
    }

    @Override
    public DurationField getRangeDurationField() {
        return chronology.weeks();
    }
    
    @Override
    public int convertText(String text, Locale locale) {
        // Parsing uses the same per-locale symbols as the text methods above.
        return GJLocaleSymbols.forLocale(locale).dayOfWeekTextToValue(text);
    }
}
