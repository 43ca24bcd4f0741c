/*
 * Wraps a Calendar as a Clock that reports month and year, sets the time of day and formats with a
 * pattern and locale. Formatting takes DateFormat instances from a static cache keyed first by
 * locale and then by pattern, where each entry is a DateFormatPool. A formatter is taken from its
 * pool, bound to this clock's calendar, used, and handed back, so formatters are reused across all
 * CalendarClock objects.
 */
package app.datetime;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.util.ObjectPool;

public class CalendarClock implements Clock, Serializable {
    public Calendar calendar;
    /**
     * Shared by all instances. Entries are created on first use, and nothing here removes them.
     */
    public static Map<Locale, Map<String, ObjectPool<DateFormat>>> cache = new HashMap<>();

    public CalendarClock() {
        calendar = Calendar.getInstance();
    }

    public CalendarClock(Calendar calendar) {
        this.calendar = calendar;
    }

    public int getMonth() {
        // Calendar months are zero-based, so January returns 0.
        return calendar.get(Calendar.MONTH);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public String format(String pattern, Locale locale) {
        Map<String, ObjectPool<DateFormat>> poolMap = cache.get(locale);

        String result;
        ObjectPool<DateFormat> pool;
        if (poolMap == null) {
            poolMap = new HashMap<String, ObjectPool<DateFormat>>();

            cache.put(locale, poolMap);
        }
        pool = poolMap.get(pattern);
        if (pool == null) {
            pool = new DateFormatPool(this, pattern, locale);

            poolMap.put(pattern, pool);
        }

        // Takes a pooled formatter. When the pool is empty, a new one is built from the pool's own
        // pattern and locale, which are the same values it was stored under.
        DateFormat item = pool.items.poll();
        if (item == null) {
            item = new SimpleDateFormat(((DateFormatPool) pool).pattern, ((DateFormatPool) pool).locale);
        }
        // Binding the calendar makes the output follow this clock's calendar, including its time
        // zone, instead of the formatter's own.
        item.setCalendar(calendar);
        result = item.format(calendar.getTime());
        // Returns the formatter to the same pool it came from, so the next call with this locale
        // and pattern reuses it.
        cache.get(locale).get(pattern).items.offer(item);
        return result;
    }

    public String format(String pattern, Object locale) {
        // An argument that is not a Locale fails the cast with a ClassCastException.
        return format(pattern, (Locale) locale);
    }

    public Clock copy() {
        // The clone lets the copy be changed without moving this clock's time.
        return new CalendarClock((Calendar) calendar.clone());
    }

    public void setTime(int h, int minutes, int secs) {
        // Only the time-of-day fields change; the date and milliseconds keep their values.
        calendar.set(Calendar.HOUR_OF_DAY, h);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, secs);
    }

    public float getHoursDecimal() {
        // Yields minutes since midnight, with seconds as a fraction of a minute: 13:30:30 gives
        // 13*60+30 = 810, plus 30/60 = 0.5, for 810.5.
        return (calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)) + (calendar.get(Calendar.SECOND) / 60f);
    }
}
