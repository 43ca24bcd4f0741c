/*
 * Shows the hourly forecast for one selected day. It takes the daily forecast from the weather
 * view model and the chosen date from a lazily created date-selection view model. Observers
 * registered in onActivityCreated follow the date, the forecast and the unit settings, all tied to
 * the view lifecycle. The static helpers expose selection, range checks and rendering to other
 * classes. isDateInRange limits the choice to the first five days and resets other dates to the
 * first day. showDay fills the day panel, the hourly list and the temperature graph. View lookups
 * go through a per-view cache.
 */
package app.weather.ui;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import app.location.GeoLocationUtil;
import app.location.base.GeoPoint;
import app.datetime.Clock;
import app.ui.ViewIds;
import app.weather.adapter.HourlyDayAdapter;
import app.weather.adapter.HourlyForecastAdapter;
import app.weather.viewmodel.DateSelectionViewModel;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.WeatherData;
import com.bririlor.weatherlive.view.GraphView;
import com.bririlor.weatherlive.view.WeatherPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class HourlyFragment extends WeatherBaseFragment
{
    /**
     * Holds one property reference describing the delegated hourlyViewModel, filled once in the
     * static initializer.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties;

    /**
     * The factory runs on the first getHourlyViewModel call, not when the fragment is constructed.
     */
    public final kotlin.Lazy hourlyViewModelLazy = kotlin.LazyKt.lazy(new DateSelectionViewModelFactory(this));
    /**
     * Maps view ids to views found in the current hierarchy; allocated on first lookup and emptied
     * in onDestroyView and clearViewCache.
     */
    public HashMap viewCache;

    public final DateSelectionViewModel getHourlyViewModel() {
        return (DateSelectionViewModel) this.hourlyViewModelLazy.getValue();
    }

    /**
     * Shows the daily overview strip so the user can pick a specific day.
     */
    public final void showDays(List<DateWeather> days) {
        // Returns null if the fragment has no view yet, in which case the not-null check below
        // throws.
        RecyclerView dayList = (RecyclerView) findCachedView(ViewIds.daysRecyclerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dayList, "daysRecyclerView");
        Context context = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        DateSelectedLambda dateListener = new DateSelectedLambda(this);
        // A fresh adapter replaces any earlier one each time the day list is shown.
        dayList.setAdapter(new HourlyDayAdapter(days, context, dateListener));
    }

    /**
     * Only the first five forecast days can be shown; any other date falls back to the first day.
     */
    public final boolean isDateInRange(String date) {
        // Before the forecast has loaded the value is null, and every date counts as valid without
        // touching the selection.
        List<DateWeather> forecast = (List) getWeatherViewModel().getDailyForecast().getValue();
        // Highest accepted index; with zero-based positions this admits five days, 0 through 4.
        final int maxRange = 4;
        boolean valid = true;
        if (forecast != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(forecast, "forecast");
            // Stays -1 when no day has the given date, which makes the date invalid.
            int index = -1;
            int i = 0;
            for (DateWeather weather : forecast) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(weather.getDate(), date)) {
                    index = i;
                    break;
                }
                i++;
            }
            // Worked example: in a seven-day forecast a date at index 6 fails because 4 < 6, while
            // a date at index 2 passes.
            if (index < 0 || maxRange < index) {
                valid = false;
            }
            if (!valid) {
                // Resets the selection to the first day. An empty forecast reaches this line with
                // index -1, and first() then throws NoSuchElementException.
                getHourlyViewModel().setDate(CollectionsKt.first(forecast).getDate());
            }
            return valid;
        }
        return valid;
    }

    /**
     * Reads the cache first and falls back to findViewById on the root view. A null from
     * findViewById is stored but reads back as a miss, so the search repeats on the next call.
     * Returns null while getView() is null.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(id);
        if (cachedView == null) {
            View view = getView();
            if (view == null) {
                return null;
            }

            cachedView = view.findViewById(id);
            this.viewCache.put(id, cachedView);
        }

        return cachedView;
    }

    /**
     * Cached views are dropped after super.onDestroyView() so later lookups go back to the hierarchy instead
     * of returning earlier references.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // All six observers use the view lifecycle owner, so they are removed when the view is
        // destroyed rather than when the fragment is.
        getHourlyViewModel().getDateLiveData().observe(getViewLifecycleOwner(), new DateSelectionObserver(this));
        getWeatherViewModel().getDailyForecast().observe(getViewLifecycleOwner(), new ForecastObserver(this));
        getSettingsViewModel().getTemperatureScale().observe(getViewLifecycleOwner(), new HourlyTemperatureScaleObserver(this));
        getSettingsViewModel().getPressureScale().observe(getViewLifecycleOwner(), new DayPressureObserver(this));
        getSettingsViewModel().getSmallWidthScale().observe(getViewLifecycleOwner(), new DaySmallWidthObserver(this));
        getSettingsViewModel().getSpeedScale().observe(getViewLifecycleOwner(), new DaySpeedObserver(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_hourly, container, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026hourly, container, false)");
        return view;
    }

    /**
     * A null view throws. Otherwise the hourly list is fetched through the cache before
     * super.onViewCreated runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            RecyclerView hourlyList = (RecyclerView) findCachedView(ViewIds.hourlyRecyclerView);
            // Nested scrolling is turned off for the hourly list, so it does not pass scroll
            // deltas to an enclosing scrolling parent.
            ViewCompat.setNestedScrollingEnabled(hourlyList, false);
            super.onViewCreated(view, savedInstanceState);
        }
        else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    /**
     * This is the same cache drop as onDestroyView(), without the super call.
     */
    @Override
    public void clearViewCache() {
        // Leaves the map allocated, so the next findCachedView reuses it and refills entries from
        // the hierarchy.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    static {
        // Builds the reflective descriptor for the lazily delegated view model property and stores
        // it in delegatedProperties.
        kotlin.jvm.internal.PropertyReference1Impl property = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HourlyFragment.class), "hourlyViewModel", "getHourlyViewModel()Lcom/bririlor/weatherlive/state/HourlyViewModel;");
        kotlin.jvm.internal.Reflection.property1(property);
        kotlin.reflect.KProperty[] delegates = {property};
        delegatedProperties = delegates;
    }

    public static final DateSelectionViewModel viewModelOf(HourlyFragment fragment) {
        return fragment.getHourlyViewModel();
    }

    public static final boolean hasDate(HourlyFragment fragment, String date) {
        return fragment.isDateInRange(date);
    }

    public static final void updateDays(HourlyFragment fragment, List<DateWeather> forecast) {
        fragment.showDays(forecast);
    }

    /**
     * Runs override with the selected day only when a date is selected, it lies within the first
     * five days, and the forecast contains it. An out-of-range date instead makes isDateInRange
     * reset the selection to the first day, and nothing is dispatched on this call.
     */
    public static final void dispatchSelectedDay(HourlyFragment fragment, kotlin.jvm.functions.Function1 override) {
        String selectedDate = (String) fragment.getHourlyViewModel().getDateLiveData().getValue();
        if (selectedDate != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selectedDate, "selectedDate");
            if (fragment.isDateInRange(selectedDate)) {
                List<DateWeather> forecast = (List) fragment.getWeatherViewModel().getDailyForecast().getValue();
                if (forecast != null) {
                    DateWeather selectedDay = null;
                    for (DateWeather weather : forecast) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(weather.getDate(), selectedDate)) {
                            selectedDay = weather;
                            break;
                        }
                    }

                    if (selectedDay != null) {
                        override.invoke(selectedDay);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Renders one day: the day panel through showData, the hourly list with a Clock derived from
     * the location and the day's date, and the graph fed with each hour's temperature. A missing
     * forecast, or a date not in it, leaves the views unchanged.
     */
    public static final void showDay(HourlyFragment fragment, String date) {
        List<DateWeather> forecast = (List) fragment.getWeatherViewModel().getDailyForecast().getValue();
        if (forecast != null) {
            DateWeather item = null;
            for (DateWeather weather : forecast) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(weather.getDate(), date)) {
                    item = weather;
                    break;
                }
            }

            if (item != null) {
                WeatherPanel panel = (WeatherPanel) fragment.findCachedView(ViewIds.dayWeatherPanel);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(panel, "dayWeatherPanel");
                fragment.showData(panel, item, fragment.getWeatherViewModel().getLocation());
                GeoPoint location = fragment.getWeatherViewModel().getLocation();
                List<WeatherData> hourly = item.getHourly();
                RecyclerView hourlyList = (RecyclerView) fragment.findCachedView(ViewIds.hourlyRecyclerView);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hourlyList, "hourlyRecyclerView");
                Clock clock = GeoLocationUtil.getDate(location, item.getDate());
                Context context = fragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                hourlyList.setAdapter(new HourlyForecastAdapter(hourly, location, clock, context));
                GraphView graphView = (GraphView) fragment.findCachedView(ViewIds.graphView);
                // Presized to the hourly list size; collectionSizeOrDefault falls back to 10 only
                // for iterables that are not collections.
                ArrayList<Integer> temperatures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hourly, 10));
                Iterator<WeatherData> iterator = hourly.iterator();
                while (iterator.hasNext()) {
                    temperatures.add(iterator.next().getTemperature());
                }
                graphView.setData(temperatures);
                // When the graph invokes this callback with a visible item count,
                // HourlyGraphUpdater scrolls the graph toward the current time, but only if this
                // day is the location's current day.
                graphView.observeLayout(hourlyList, new HourlyGraphUpdater(fragment, location, item, hourly));
            }
            return;
        }
    }
}
