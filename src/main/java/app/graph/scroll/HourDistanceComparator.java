package app.graph.scroll;

import com.bririlor.weatherlive.model.WeatherData;

import java.util.Comparator;

public final class HourDistanceComparator<T> implements Comparator<T> {
    public final int dateInGridHours;

    public HourDistanceComparator(int dateInGridHours) {
        this.dateInGridHours = dateInGridHours;
    }

    @Override
    public final int compare(T first, T second) {
        // Orders items by distance of their time from dateInGridHours*600+200. For example, 2
        // targets 1400, so times 1300 and 1500 tie.
        return kotlin.comparisons.ComparisonsKt.compareValues(Math.abs(((WeatherData) first).getTime() - (dateInGridHours * 600 + 200)), Math.abs(((WeatherData) second).getTime() - (dateInGridHours * 600 + 200)));
    }
}
