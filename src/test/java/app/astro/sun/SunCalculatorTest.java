/*
 * Checks SunCalculator against known sunrise and sunset times, read as local clock minutes in the
 * place's own zone. It also checks that polar night and polar day give no time. The Tokyo case
 * guards the date of a result whose UT event falls on the previous day.
 */
package app.astro.sun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.datetime.CalendarClock;
import app.location.base.GeoPoint;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

public class SunCalculatorTest {

    /**
     * Noon local time keeps the requested date clear of zone edges, and clear first zeroes the
     * seconds and milliseconds.
     */
    private static CalendarClock day(String zone, int year, int month, int dayOfMonth) {
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone(zone));
        calendar.clear();
        calendar.set(year, month, dayOfMonth, 12, 0);
        return new CalendarClock(calendar);
    }

    /**
     * Reads hour and minute from the returned clock's own calendar, so the result is right only if
     * that calendar carries the place's zone.
     */
    private static int minutes(Object clock) {
        Calendar calendar = ((CalendarClock) clock).calendar;
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    @Test
    public void knownSunTimesInThePlacesZone() {
        SunCalculator london = new SunCalculator(new GeoPoint(51.5074, -0.1278), TimeZone.getTimeZone("Europe/London"));
        CalendarClock midsummer = day("Europe/London", 2024, Calendar.JUNE, 21);
        // 04:43 and 21:21 British Summer Time.
        assertEquals(4 * 60 + 43, minutes(london.getSunrise(midsummer)), 3);
        assertEquals(21 * 60 + 21, minutes(london.getSunset(midsummer)), 3);
        assertEquals("2024-06-21", ((CalendarClock) london.getSunrise(midsummer)).format("yyyy-MM-dd", Locale.US));

        // East of Greenwich the UT sunrise falls on the day before: 06:51 in Tokyo on 1 January.
        SunCalculator tokyo = new SunCalculator(new GeoPoint(35.6895, 139.6917), TimeZone.getTimeZone("Asia/Tokyo"));
        CalendarClock newYear = day("Asia/Tokyo", 2024, Calendar.JANUARY, 1);
        assertEquals(6 * 60 + 51, minutes(tokyo.getSunrise(newYear)), 5);
        assertEquals("2024-01-01", ((CalendarClock) tokyo.getSunrise(newYear)).format("yyyy-MM-dd", Locale.US));
    }

    @Test
    public void noSunTimesInPolarNightOrDay() {
        SunCalculator tromso = new SunCalculator(new GeoPoint(69.649, 18.955), TimeZone.getTimeZone("Europe/Oslo"));
        // Tromsø lies north of the Arctic Circle. There is no sunrise at the winter solstice and
        // no sunset at the summer one, and both are reported as null.
        assertNull(tromso.getSunrise(day("Europe/Oslo", 2024, Calendar.DECEMBER, 21)));
        assertNull(tromso.getSunset(day("Europe/Oslo", 2024, Calendar.JUNE, 21)));
    }
}
