package app.graph.scroll;

import com.bririlor.weatherlive.model.WeatherData;

import java.util.Comparator;

public final class HourDistanceComparator<T> implements Comparator<T> {
    public final int $dateInGridHours;

    public HourDistanceComparator(int i) {
        this.$dateInGridHours = i;
    }

    @Override
    public final int compare(T t, T t2) {
        int i = this.$dateInGridHours;
        // Orders items by distance of their time from i*600+200. For example, i = 2 targets 1400,
        // so times 1300 and 1500 tie.
        return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(Math.abs(((WeatherData) t).getTime() - ((i * 600) + 200))), Integer.valueOf(Math.abs(((WeatherData) t2).getTime() - ((i * 600) + 200))));
    }
}
