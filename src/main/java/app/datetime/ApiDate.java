package app.datetime;

import com.bririlor.weatherlive.model.DateWeather;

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
}
