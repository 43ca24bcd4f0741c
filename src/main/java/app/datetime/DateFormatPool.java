/*
 * A pool of DateFormat objects that remembers the pattern and locale they are built with, so
 * CalendarClock.format can create one when the pool is empty.
 */
package app.datetime;

import java.text.DateFormat;
import java.util.Locale;

import app.util.ObjectPool;

public class DateFormatPool extends ObjectPool<DateFormat> {
    public final String pattern;

    public final Locale locale;

    public DateFormatPool(CalendarClock clock, String pattern, Locale locale) {
        this.pattern = pattern;
        this.locale = locale;
    }
}
