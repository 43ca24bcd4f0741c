package app.datetime;

import com.bririlor.weatherlive.model.DateWeather;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The weather API's day text, yyyy-MM-dd.
 */
public final class ApiDate {

    private ApiDate() {
    }

    public static String format(Clock clock) {
        return ((CalendarClock) clock).format("yyyy-MM-dd", Locale.US);
    }

    /**
     * The day of the list whose date is the clock's day, or null.
     */
    public static DateWeather findDay(List<DateWeather> days, Clock clock) {
        String date = format(clock);
        for (DateWeather day : days) {
            if (date.equals(day.getDate())) {
                return day;
            }
        }
        return null;
    }

    /**
     * Sets the clock's calendar to the day of the text (yyyy-MM-dd; months and days may have one
     * digit), keeping its time of day and zone.
     */
    public static void setDate(Clock clock, String date) {
        String[] parts = date.split("-");
        ((CalendarClock) clock).calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
    }

    /**
     * A clock set to the day of the text (yyyy-MM-dd; months and days may have one digit).
     */
    public static Clock parse(String date) {
        Clock clock = ClockFactory.getInstance().createClock();
        setDate(clock, date);
        return clock;
    }
}
