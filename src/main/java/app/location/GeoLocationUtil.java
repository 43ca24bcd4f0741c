package app.location;

import app.astro.sun.SunCalculator;
import app.datetime.ApiDate;
import app.datetime.CalendarClock;
import app.datetime.Clock;
import app.datetime.ClockFactory;
import app.datetime.ClockProvider;
import app.location.base.GeoPoint;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Dates and times at a place: its zone is the time zone id when it has one, else its offset.
 */
public final class GeoLocationUtil {

    private GeoLocationUtil() {
    }

    /**
     * The place's zone: by its time zone id, else by its offset, else the device's.
     */
    private static TimeZone getTimeZone(GeoPoint location, ClockProvider provider) {
        if (location != null && location.timeZone != null && !location.timeZone.isEmpty()) {
            return provider.createZoneById(location.timeZone).timeZone;
        } else if (location != null && location.hasTzOffset()) {
            return provider.createZoneByOffset(location.getTzOffset()).timeZone;
        }
        return TimeZone.getDefault();
    }

    /**
     * Now, in the place's zone.
     */
    public static Clock getCurrentDate(GeoPoint location, ClockProvider provider) {
        CalendarClock clock = (CalendarClock) provider.createClock();
        clock.calendar.setTimeZone(getTimeZone(location, provider));
        return clock;
    }

    public static Clock getCurrentDate(GeoPoint location) {
        return getCurrentDate(location, ClockFactory.getInstance());
    }

    /**
     * Sunrise and sunset at the place, in its zone.
     */
    public static SunCalculator getSunCalculator(GeoPoint location) {
        return new SunCalculator(location, getTimeZone(location, ClockFactory.getInstance()));
    }

    /**
     * Whether the sun is up at the place now. Where it neither rises nor sets today, it is day in
     * the hemisphere's summer half (April to September in the north).
     */
    public static boolean isDay(GeoPoint location) {
        CalendarClock now = (CalendarClock) getCurrentDate(location);
        SunCalculator sun = getSunCalculator(location);
        CalendarClock sunrise = (CalendarClock) sun.getSunrise(now);
        CalendarClock sunset = (CalendarClock) sun.getSunset(now);
        if (sunrise == null || sunset == null) {
            int month = now.getMonth();
            return (month >= Calendar.APRIL && month <= Calendar.SEPTEMBER) == (location.getLatitude() >= 0);
        }
        return !now.calendar.before(sunrise.calendar) && now.calendar.before(sunset.calendar);
    }

    /**
     * The day of the text (yyyy-MM-dd) in the place's zone.
     */
    public static Clock getDate(GeoPoint location, String date) {
        Clock clock = getCurrentDate(location);
        ApiDate.setDate(clock, date);
        return clock;
    }
}
