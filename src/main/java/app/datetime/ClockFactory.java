/*
 * Creates clocks backed by the current Calendar, and ZoneInfo objects from a minute offset or a
 * time-zone ID. One shared factory is handed out by getInstance.
 */
package app.datetime;

import java.util.Calendar;
import java.util.TimeZone;

public class ClockFactory implements ClockProvider {
    public static ClockFactory instance;

    public Clock createClock() {
        return new CalendarClock(Calendar.getInstance());
    }

    public static ClockFactory getInstance() {
        // Creates the factory on the first call and returns that same object afterwards.
        return instance == null ? (instance = new ClockFactory()) : instance;
    }

    public ZoneInfo createZoneByOffset(int offsetMinutes) {
        return new ZoneInfo(offsetMinutes);
    }

    public ZoneInfo createZoneById(String id) {
        return new ZoneInfo(TimeZone.getTimeZone(id));
    }

}
