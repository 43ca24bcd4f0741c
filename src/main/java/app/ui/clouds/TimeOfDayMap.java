package app.ui.clouds;

import com.bririlor.weatherlive.model.TimeOfDay;

/**
 * Case numbers of each time of day, used by switches over TimeOfDay.
 */
public final class TimeOfDayMap
{
    /**
     * Indexed by ordinal. Cases start at 1, so a TimeOfDay value not listed below keeps 0.
     */
    public static final int[] TIME_OF_DAY_CASES = new int[TimeOfDay.values().length];

    static
    {
        TIME_OF_DAY_CASES[TimeOfDay.Night.ordinal()] = 1;
        TIME_OF_DAY_CASES[TimeOfDay.Morning.ordinal()] = 2;
        TIME_OF_DAY_CASES[TimeOfDay.Day.ordinal()] = 3;
        TIME_OF_DAY_CASES[TimeOfDay.Evening.ordinal()] = 4;
    }
}
