/*
 * Wraps another chronology so that each field it assembles is replaced by StrictFieldUtil.wrap of
 * that field, which the class comment describes as non-lenient. Instances come from getInstance,
 * which rejects null, and equality, hash and string form all derive from the wrapped base. withUTC
 * and withZone return strict wrappers around the base converted to the requested zone, and the UTC
 * wrapper is cached.
 */
package app.ui.binding;

/**
 * StrictChronology provides access to any {@link Chronology}, but with strict
 * (non-lenient) field values.
 */
public final class StrictChronology extends BaseChronology {
 
	public static final long serialVersionUID = 6633006628097111960L;
 
    /** The UTC instance for this chronology */
    public transient Chronology utcChronology;
 
    public StrictChronology(Chronology base) {
		super(base, null);
	}
    private static final DateTimeField strictField(DateTimeField field) {
    	return StrictFieldUtil.wrap(field);   								
    }
    public static StrictChronology getInstance(Chronology base) {
    	// The null check comes before construction, so no wrapper ever holds a null base.
    	if(base == null) {
			throw new IllegalArgumentException("Must supply a chronology");
		}
		return new StrictChronology(base);
	}
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null obj also fails instanceof and returns false.
        if (obj instanceof StrictChronology == false) {
            return false;
        }
        StrictChronology other = (StrictChronology) obj;
        return getBase().equals(other.getBase());
    }

    @Override
    public int hashCode() {
        // Derived only from the base hash, so equal bases give equal hashes, as equals requires.
        return 7 * getBase().hashCode() + 352831696;
    }

    @Override
    public String toString() {
        return "StrictChronology[" + getBase().toString() + ']';
    }
    
    //-----------------------------------------------------------------------
    @Override
    public Chronology withUTC() {
        // Concurrent first calls may each build and store an instance, but these compare equal
        // because equals looks only at the base.
        if (utcChronology == null) {
            if (getZone() == DateTimeZone.UTC) {
                utcChronology = this;
            } else {
                utcChronology = getInstance(getBase().withUTC());
            }
        }
        return utcChronology;
    }
    
    @Override
    public Chronology withZone(DateTimeZone zone) {
        // A null zone means the default zone, which is then checked against UTC and the current
        // zone like any other.
        if (zone == null) {
            zone = DateTimeZone.getDefault();
        }
        if (zone == DateTimeZone.UTC) {
            return withUTC();
        }
        // Same zone returns this; any other zone builds a new wrapper on each call, with no
        // caching.
        if (zone == getZone()) {
            return this;
        }
        return getInstance(getBase().withZone(zone));
    }
    @Override
    public void assemble(Assembler fields) {
        // Only the fields assigned below are wrapped, and any other field in the assembler keeps
        // its unwrapped value.
        fields.millis = strictField(fields.millis);
        fields.seconds = strictField(fields.seconds);
        fields.minutes = strictField(fields.minutes);
        fields.hours = strictField(fields.hours);
        fields.halfdays = strictField(fields.halfdays);
        fields.days = strictField(fields.days);
        fields.weeks = strictField(fields.weeks);
        fields.weekyears = strictField(fields.weekyears);
        fields.months = strictField(fields.months);
        fields.dayOfMonth = strictField(fields.dayOfMonth);
        fields.dayOfYear = strictField(fields.dayOfYear);
        fields.dayOfWeek = strictField(fields.dayOfWeek);
        fields.centuries = strictField(fields.centuries);
        fields.eras = strictField(fields.eras);
        fields.weekOfWeekyear = strictField(fields.weekOfWeekyear);
        fields.years = strictField(fields.years);
        fields.yearOfEra = strictField(fields.yearOfEra);
        fields.yearOfCentury = strictField(fields.yearOfCentury);
        fields.centuryOfEra = strictField(fields.centuryOfEra);
        fields.weekyearOfCentury = strictField(fields.weekyearOfCentury);
        fields.monthOfYear = strictField(fields.monthOfYear);
        fields.millisOfSecond = strictField(fields.millisOfSecond);
        fields.secondOfDay = strictField(fields.secondOfDay);
    }
}
