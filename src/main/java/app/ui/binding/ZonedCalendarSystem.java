/*
 * Supplies one calendar-system instance per DateTimeZone, all built on a UTC base and shared
 * through a concurrent cache. getInstance, withZone and the serialized holder's resolve all go
 * through that cache, and equality and hashing depend only on the zone. BASE is created and stored
 * under UTC when the class loads, and getInstance builds every other zoned instance from BASE.
 */
package app.ui.binding;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

public final class ZonedCalendarSystem extends BaseChronology {

    public static final long SERIAL_VERSION_ID = -6212696554273812441L;

    // UTC 时区的共享实例
    public static final ZonedCalendarSystem BASE;

    // 按时区缓存的实例
    public static final ConcurrentHashMap<DateTimeZone, ZonedCalendarSystem> CACHE;

    static {
        // The cache must exist before BASE is stored, so these statements must stay in this order.
        CACHE = new ConcurrentHashMap<DateTimeZone, ZonedCalendarSystem>();
        BASE = new ZonedCalendarSystem(ChronologyProvider.getChronology());
        CACHE.put(DateTimeZone.UTC, BASE);
    }

    public ZonedCalendarSystem(Chronology base) {
        super(base, null);
    }

    public static ZonedCalendarSystem getInstance() {
        return getInstance(DateTimeZone.getDefault());
    }

    /**
     * A null zone means the default zone. If two threads miss the cache at once, both build an
     * instance, but putIfAbsent keeps the first and the other caller returns it.
     */
    public static ZonedCalendarSystem getInstance(DateTimeZone zone) {
        if (zone == null) {
            zone = DateTimeZone.getDefault();
        }
        ZonedCalendarSystem chrono = CACHE.get(zone);
        if (chrono == null) {
            chrono = new ZonedCalendarSystem(ChronologyAssembler.createZoned(BASE, zone));
            ZonedCalendarSystem oldChrono = CACHE.putIfAbsent(zone, chrono);
            if (oldChrono != null) {
                chrono = oldChrono;
            }
        }
        return chrono;
    }

    //获取UTC时区的实例
    public static ZonedCalendarSystem getInstanceUTC() {
        return BASE;
    }

    /***
     * 判断是否为同一对象
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Distinct objects compare equal when their zones are equal; hashCode below adds the
        // zone's hash to a constant so equal objects hash alike.
        if (obj instanceof ZonedCalendarSystem) {
            ZonedCalendarSystem chrono = (ZonedCalendarSystem) obj;
            return getZone().equals(chrono.getZone());
        }
        return false;
    }

    /***
     * 获取hashcode
     */
    @Override
    public int hashCode() {
        return 800855 + getZone().hashCode();
    }

    /***
     * 字符串表示
     */
    @Override
    public String toString() {
        DateTimeZone zone = getZone();
        if (zone == null) {
            return "ISOChronology";
        }
        return "ISOChronology" + '[' + zone.getID() + ']';
    }

    /**
     * Gets the Chronology in the UTC time zone.
     *
     * @return the chronology in UTC
     */
    @Override
    public Chronology withUTC() {
        return BASE;
    }

    /**
     * Gets a Chronology in the specified time zone, computing a new
     * chronology only if absolutely necessary.
     *
     * @param zone the zone to get the chronology in, null is default
     * @return a chronology in the specified time zone
     */
    @Override
    public Chronology withZone(DateTimeZone zone) {
        if (zone == null) {
            zone = DateTimeZone.getDefault();
        }
        // Compares by reference; an equal but distinct zone object falls through to the cache
        // lookup, which still finds the cached instance.
        if (zone == getZone()) {
            return this;
        }
        return ZonedCalendarSystem.getInstance(zone);
    }

    /**
     * 通过回调初始化字段域和字段类和属性类
     */
    @Override
    public void assemble(Fields fields) {
        // 仅当基础历法为 UTC 时组装字段
        if (getBase().getZone() == DateTimeZone.UTC) {
            // The millisecond field is built first because the seconds and minutes fields are
            // derived from it through a cast to PreciseDateTimeField.
            fields.precise = new PreciseDateTimeField(DurationFieldType.MILLIS, FieldTypes.millisField(), 100);
            fields.preciseDuration = fields.precise.getDurationField();
            fields.seconds = new ScaledField((PreciseDateTimeField) fields.precise, FieldTypes.secondsField());
            fields.minutes = new ScaledField((PreciseDateTimeField) fields.precise, fields.hours, FieldTypes.minutesPerHour());
        }
    }

    /***
     * Returns a {@link ZonedCalendarSystem.ZoneHolder} for this chronology's zone.
     */
    public final Object toSerializedForm() {
        return new ZonedCalendarSystem.ZoneHolder(getZone());
    }

    /**
     * Carries only the zone, which is transient and so travels through writeZone and readZone.
     * resolve turns it back into the cached instance for that zone, or the default zone's instance
     * when the zone is null.
     */
    public static final class ZoneHolder implements Serializable {

        public static final long SERIAL_VERSION_ID = -6212696554273812441L;
        /** The time zone. */
        public transient DateTimeZone zone;

        public ZoneHolder(DateTimeZone zone) {
            this.zone = zone;
        }

        public final void writeZone(ObjectOutputStream out) throws IOException {
            out.writeObject(zone);
        }

        public final void readZone(ObjectInputStream in) throws IOException, ClassNotFoundException {
            zone = (DateTimeZone) in.readObject();
        }

        public final Object resolve() {
            return getInstance(zone);
        }
    }
}
