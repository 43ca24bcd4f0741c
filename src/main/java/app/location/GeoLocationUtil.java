package app.location;

import app.datetime.CalendarClock;
import app.datetime.Clock;
import app.datetime.ClockFactory;
import app.datetime.ClockProvider;
import app.location.base.GeoPoint;

/**
 * Dates and times at a place: its zone is the time zone id when it has one, else its offset.
 */
public final class GeoLocationUtil {

    private GeoLocationUtil() {
    }

    /**
     * Now, in the place's zone.
     */
    public static Clock getCurrentDate(GeoPoint location, ClockProvider provider) {
        CalendarClock clock = (CalendarClock) provider.createClock();
        if (location != null && location.timeZone != null && !location.timeZone.isEmpty()) {
            clock.calendar.setTimeZone(provider.createZoneById(location.timeZone).timeZone);
        } else if (location != null && location.hasTzOffset()) {
            clock.calendar.setTimeZone(provider.createZoneByOffset(location.getTzOffset()).timeZone);
        }
        return clock;
    }

    public static Clock getCurrentDate(GeoPoint location) {
        return getCurrentDate(location, ClockFactory.getInstance());
    }
}
