/*
 * Shows today's weather: current temperature and precipitation, an hourly list with a temperature
 * graph tied to the list's layout, and UV index colors for five days. Data arrives through
 * observers registered in onActivityCreated on the weather and settings view models. Those
 * observers call back into the show methods and into findCachedViewById, which keeps a map of
 * looked-up views that is emptied when the view is destroyed.
 */
package app.weather.ui;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.datetime.ApiDate;
import app.location.GeoLocationUtil;
import app.location.base.GeoPoint;
import app.utils.WeatherUtils;
import app.datetime.CalendarClock;
import app.datetime.Clock;
import app.ui.ViewIds;
import app.weather.adapter.HourlyForecastAdapter;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.SmallWidthScale;
import com.bririlor.weatherlive.model.TemperatureScale;
import com.bririlor.weatherlive.model.WeatherData;
import com.bririlor.weatherlive.view.GraphView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class TodayFragment extends WeatherBaseFragment {
    /**
     * Maps view ids to views already found under the fragment's root view; created lazily by
     * findCachedViewById and emptied in onDestroyView and clearViewCache.
     */
    public HashMap viewCache;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each observer lives as long as the fragment's view and receives the fragment so it can
        // reach its views.
        getWeatherViewModel().getErrorMessage().observe(getViewLifecycleOwner(), new ToastObserver(this));
        getWeatherViewModel().getWeatherData().observe(getViewLifecycleOwner(), new NowWeatherObserver(this));
        getWeatherViewModel().getTodayWeather().observe(getViewLifecycleOwner(), new TodayWeatherObserver(this));
        getWeatherViewModel().getDailyForecast().observe(getViewLifecycleOwner(), new HourlyForecastObserver(this));
        getSettingsViewModel().getTemperatureScale().observe(getViewLifecycleOwner(), new TemperatureScaleObserver(this));
        getSettingsViewModel().getSmallWidthScale().observe(getViewLifecycleOwner(), new TodaySmallWidthObserver(this));
        getSettingsViewModel().getSpeedScale().observe(getViewLifecycleOwner(), new TodaySpeedObserver(this));
        getSettingsViewModel().getPressureScale().observe(getViewLifecycleOwner(), new TodayPressureObserver(this));
    }

    /**
     * Replaces the hourly list's adapter with a new one over the items and the location's current
     * date, feeds the graph one temperature per item in list order, and links the graph to the
     * list's layout.
     */
    public final void showHourly(GeoPoint location, List<WeatherData> weatherList) {
        RecyclerView hourlyRecyclerView = (RecyclerView) findCachedViewById(ViewIds.hourlyRecyclerView);
        // A null list gives the adapter an empty list, while the graph below receives null rather
        // than an empty list.
        List<WeatherData> items = weatherList != null ? weatherList : CollectionsKt.<WeatherData>emptyList();
        HourlyForecastAdapter adapter = new HourlyForecastAdapter(items, location, GeoLocationUtil.getCurrentDate(location), requireContext());
        hourlyRecyclerView.setAdapter(adapter);
        GraphView graphView = (GraphView) findCachedViewById(ViewIds.graphView);
        ArrayList<Integer> temperatures = null;
        if (weatherList != null) {
            temperatures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(weatherList, 10));
            for (WeatherData weather : weatherList) {
                temperatures.add(weather.getTemperature());
            }
        }
        graphView.setData(temperatures);
        // The callback receives an Integer from the graph's layout observer and scrolls the graph
        // to the current time; it does nothing when the list was null or the graph can no longer
        // be found, as when the root view is gone.
        graphView.observeLayout(hourlyRecyclerView, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer value) {
                if (weatherList != null) {
                    GraphView view = (GraphView) findCachedViewById(ViewIds.graphView);
                    if (view != null) {
                        // getCurrentDate is called on each callback, so the time used is the one
                        // at scroll time rather than when the list was built.
                        WeatherUtils.scrollGraphToTime(view, value, weatherList, GeoLocationUtil.getCurrentDate(location));
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Colors five UV slots, one per day starting at the location's current date, and labels slots
     * 2 to 5 with short weekday names; slot 1's text is not touched. A day with no entry from
     * ApiDate.findDay leaves its slot's color unchanged.
     */
    public final void showUvIndex(GeoPoint location, List<DateWeather> weatherList) {
        System.out.println("uv: show");
        // The clock must be a CalendarClock, since it is cast below both to format it and to
        // advance it.
        Clock date = GeoLocationUtil.getCurrentDate(location);
        TextView[] uvIndexDayTextViews = {(TextView) findCachedViewById(ViewIds.textViewUvIndexDay1), (TextView) findCachedViewById(ViewIds.textViewUvIndexDay2), (TextView) findCachedViewById(ViewIds.textViewUvIndexDay3), (TextView) findCachedViewById(ViewIds.textViewUvIndexDay4), (TextView) findCachedViewById(ViewIds.textViewUvIndexDay5)};
        View[] uvIndexViews = {findCachedViewById(ViewIds.uvIndexView1), findCachedViewById(ViewIds.uvIndexView2), findCachedViewById(ViewIds.uvIndexView3), findCachedViewById(ViewIds.uvIndexView4), findCachedViewById(ViewIds.uvIndexView5)};
        // The color array needs at least five entries, one per UV band chosen below.
        int[] colors = getResources().getIntArray(R.array.uvIndexColors);
        for (int i = 0; i <= 4; i++) {
            if (i > 0) {
                TextView textView = uvIndexDayTextViews[i];
                Locale locale = Locale.getDefault();
                String format = ((CalendarClock) date).format("EEE", locale);
                textView.setText(kotlin.text.StringsKt.capitalize(format));
            }
            DateWeather dayWeather = ApiDate.findDay(weatherList, date);
            if (dayWeather != null) {
                View view = uvIndexViews[i];
                // UV bands: below 3 uses color 0, below 6 color 1, below 8 color 2, below 11 color
                // 3, otherwise color 4; a UV index of 7 fails the first two tests, passes below 8,
                // and uses color 2.
                view.getBackground().setColorFilter(colors[dayWeather.getUvIndex() < 3 ? 0 : dayWeather.getUvIndex() < 6 ? 1 : dayWeather.getUvIndex() < 8 ? 2 : dayWeather.getUvIndex() < 11 ? 3 : 4], PorterDuff.Mode.SRC_OVER);
            }
            // Move on to the next day
            // This advances the clock in place, so the next lookup and label use the following
            // day.
            ((CalendarClock) date).calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * Static forwarders let the observers call the instance show methods with the fragment passed
     * in explicitly.
     */
    public static final void showTemperatureNow(TodayFragment fragment, WeatherData weatherData, TemperatureScale temperatureScale) {
        fragment.showTemperatureNow(weatherData, temperatureScale);
    }

    public static final void showHourly(TodayFragment fragment, GeoPoint location, List weatherList) {
        fragment.showHourly(location, weatherList);
    }

    public static final void showPrecipitationNow(TodayFragment fragment, WeatherData weatherData, SmallWidthScale smallWidthScale) {
        fragment.showPrecipitationNow(weatherData, smallWidthScale);
    }

    public static final void showUvIndex(TodayFragment fragment, GeoPoint location, List weatherList) {
        fragment.showUvIndex(location, weatherList);
    }

    /**
     * Empties the view map without discarding it; later lookups refill it from the current root
     * view.
     */
    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final void showPrecipitationNow(WeatherData dayWeather, SmallWidthScale smallWidthScale) {
        TextView precipitationNowTextView = (TextView) findCachedViewById(ViewIds.precipitationNowTextView);
        Resources resources = getResources();
        precipitationNowTextView.setText(smallWidthScale.getDisplayValue(dayWeather.getPrecipitation(), resources));
    }

    /**
     * The number and its unit go into two separate text views, both taken from the same scale.
     */
    public final void showTemperatureNow(WeatherData weather, TemperatureScale scale) {
        TextView temperatureNowTextView = (TextView) findCachedViewById(ViewIds.temperatureNowTextView);
        temperatureNowTextView.setText(scale.getDisplayValue(weather.getTemperature()));
        TextView temperatureNowUnitTextView = (TextView) findCachedViewById(ViewIds.temperatureNowUnitTextView);
        temperatureNowUnitTextView.setText(scale.getDisplayUnit());
    }

    /**
     * Returns the cached view for the id, otherwise looks it up under the root view and caches it.
     * With no root view it returns null and caches nothing; a null lookup result is stored but,
     * being null, is searched again next time.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_today, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, so the cached lookup finds the list under the root view.
        RecyclerView hourlyRecyclerView = (RecyclerView) findCachedViewById(ViewIds.hourlyRecyclerView);
        hourlyRecyclerView.setNestedScrollingEnabled(false);
    }
}
