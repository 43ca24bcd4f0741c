package app.weather.ui;

import app.datetime.ApiDate;
import app.location.GeoLocationUtil;
import app.utils.WeatherUtils;
import app.location.base.GeoPoint;
import app.datetime.Clock;
import app.ui.ViewIds;

import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.WeatherData;
import com.bririlor.weatherlive.view.GraphView;

import java.util.List;

/**
 * Graph callback that only updates the graph while the shown day is the location's current day.
 */
public final class HourlyGraphUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * These are fixed when the updater is built, so it always redraws with this day's hourly data
     * and never reads the fragment's current selection.
     */
    public final HourlyFragment fragment;
    public final GeoPoint location;
    public final DateWeather weather;
    public final List<WeatherData> hourly;

    public HourlyGraphUpdater(HourlyFragment fragment, GeoPoint location, DateWeather weather, List<WeatherData> hourly) {
        super(1);
        this.fragment = fragment;
        this.location = location;
        this.weather = weather;
        this.hourly = hourly;
    }

    /**
     * Receives the visible item count as a Number. It redraws only when the date from
     * ApiDate.format(clock) equals the stored day's date, and does nothing for any other day.
     */
    @Override
    public Object invoke(Object visibleItems) {
        int visibleCount = ((Number) visibleItems).intValue();
        Clock clock = GeoLocationUtil.getCurrentDate(location);
        boolean sameDay = kotlin.jvm.internal.Intrinsics.areEqual(ApiDate.format(clock), weather.getDate());
        if (sameDay) {
            GraphView graphView = (GraphView) fragment.findCachedView(ViewIds.graphView);
            // The cached lookup is null when the fragment has no root view or the id is absent;
            // nothing is drawn then.
            if (graphView != null) {
                WeatherUtils.scrollGraphToTime(graphView, visibleCount, hourly, clock);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
