/*
 * Shows the weather of one past day at one place. The history view model is created on first use
 * and shared by everything below. onViewCreated makes the date bar toggle a calendar limited to
 * the span from a fixed first day to today, and onActivityCreated ties observers to the view-model
 * and settings LiveData for the current view. Drawing goes through findCachedView, whose cache
 * lasts for one view. Static helpers give listeners and observers in this package access to the
 * view model, today's date, the loaded weather and the drawing steps.
 */
package app.weather.ui;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.location.base.GeoPoint;
import app.datetime.CalendarClock;
import app.datetime.Clock;
import app.datetime.ApiDate;
import app.datetime.ClockFactory;
import app.location.GeoLocationUtil;
import app.ui.ViewIds;
import app.weather.adapter.HourlyForecastAdapter;
import app.weather.viewmodel.HistoryViewModel;

import app.utils.WeatherUtils;

import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.TemperatureScale;
import com.bririlor.weatherlive.model.WeatherData;
import com.bririlor.weatherlive.view.GraphView;
import com.bririlor.weatherlive.view.WeatherPanel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class HistoryFragment extends WeatherBaseFragment {

    /**
     * Holds one reflective description of the historyViewModel property, filled once by the static
     * block when the class loads.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties;

    /**
     * kotlin.LazyKt.lazy defers HistoryViewModelFactory until the first getValue and keeps the
     * result for this fragment. By default it also synchronizes that first creation.
     */
    public final kotlin.Lazy historyViewModel
            = kotlin.LazyKt.lazy(new HistoryViewModelFactory(this));

    static {
        // One slot per delegated property; historyViewModel is the only one here.
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.PropertyReference1Impl property = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HistoryFragment.class), "historyViewModel",
                "getHistoryViewModel()Lcom/bririlor/weatherlive/state/HistoryViewModel;");
        kotlin.jvm.internal.Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
    }

    /**
     * The first call creates the view model through the factory. Later calls return the same
     * object, cast to HistoryViewModel.
     */
    public final HistoryViewModel getHistoryViewModel() {
        return (HistoryViewModel) this.historyViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater fails at once with an exception naming inflater, before any layout work.
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        // attachToRoot is false: container only supplies layout parameters, and the fragment
        // machinery attaches the returned view itself.
        View view = inflater.inflate(com.bririlor.weatherlive.free.R.layout.fragment_history, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026istory, container, false)");
        return view;
    }

    /**
     * All observers are registered here, once per view. SpeedScaleObserver copes with weather or
     * the hourly adapter not existing yet.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Each observer is bound to getViewLifecycleOwner, so it stops when the view is destroyed.
        // A recreated view then gets a new set instead of a second copy of the old ones.
        super.onActivityCreated(savedInstanceState);
        getHistoryViewModel().getErrorLiveData().observe(getViewLifecycleOwner(), new ErrorToastObserver(this));
        getHistoryViewModel().getWeatherLiveData().observe(getViewLifecycleOwner(), new DateWeatherObserver(this));
        getHistoryViewModel().getDateLiveData().observe(getViewLifecycleOwner(), new DateTextObserver(this));
        getLocationViewModel().getCurrentLocationLiveData().observe(getViewLifecycleOwner(), new SelectedDateObserver(this));
        getSettingsViewModel().getTemperatureScale().observe(getViewLifecycleOwner(), new HistoryTemperatureScaleObserver(this));
        getSettingsViewModel().getPressureScale().observe(getViewLifecycleOwner(), new PressureScaleObserver(this));
        getSettingsViewModel().getSmallWidthScale().observe(getViewLifecycleOwner(), new HistorySmallWidthScaleObserver(this));
        getSettingsViewModel().getSpeedScale().observe(getViewLifecycleOwner(), new SpeedScaleObserver(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A null view fails at once with an exception naming view.
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, savedInstanceState);
        ((ConstraintLayout) this.findCachedView(ViewIds.dateLayout)).setOnClickListener(new CalendarToggleListener(this));
        // The range is set before the date listener, so picks can only fall between the fixed
        // first day and today.
        CalendarView calendar = (CalendarView) this.findCachedView(ViewIds.calendar);
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        // The parsed value must be a CalendarClock or the cast throws; its Calendar gives the
        // lower bound in milliseconds.
        Date minDate = ((CalendarClock) ApiDate.parse("2008-7-1")).calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(minDate, "\"2008-7-1\".calendar.time");
        calendar.setMinDate(minDate.getTime());
        // The upper bound is today as getToday sees it when the view is created: the date at the
        // current location if one is known, otherwise from the default clock.
        Date maxDate = ((CalendarClock) getToday()).calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(maxDate, "today.time");
        calendar.setMaxDate(maxDate.getTime());
        ((CalendarView) this.findCachedView(ViewIds.calendar)).setOnDateChangeListener(new CalendarDateListener(this));
    }

    @Override
    public void onDestroyView() {
        // Cached views belong to the view being destroyed; clearing them stops a recreated layout
        // from being served the old view objects.
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Looks up a view by id and caches each result under the boxed id. With no root view, before
     * onCreateView returns or after the view is gone, it returns null and caches nothing. If
     * findViewById returns null, null is stored; a null entry reads as a miss, so the next call
     * searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(id);
                this.viewCache.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }

    /**
     * Created lazily by findCachedView and cleared by onDestroyView() and clearViewCache.
     */
    public HashMap viewCache;

    /**
     * Empties the map the same way onDestroyView does, for callers of the base class hook; the map
     * itself is kept for reuse.
     */
    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Redraws only the four day-part rows; renderWeather does that and also draws the panel, the
     * hourly list and the graph.
     */
    public static final void renderWeatherState(HistoryFragment fragment, DateWeather history) {
        fragment.showDayWeather(history);
    }

    /**
     * Hourly entries 0 to 3 fill night, morning, midday and evening in that order. Night passes
     * false to setStateIcon and the other three pass true. Each icon is always set, but its temperature
     * text is skipped while no temperature scale is known.
     */
    public final void showDayWeather(DateWeather history) {
        WeatherData night = WeatherUtils.getPartOfDay(history.getHourly(), 0);
        ImageView nightImage = (ImageView) this.findCachedView(ViewIds.nightStateImageView);
        Intrinsics.checkNotNullExpressionValue(nightImage, "nightStateImageView");
        WeatherUtils.setStateIcon(nightImage, night, false);
        // The scale is read from settings at draw time, once per day part, rather than passed in.
        TemperatureScale scale = (TemperatureScale) getSettingsViewModel().getTemperatureScale().getValue();
        if (scale != null) {
            TextView nightText = (TextView) this.findCachedView(ViewIds.nightTemperatureTextView);
            Intrinsics.checkNotNullExpressionValue(nightText, "nightTemperatureTextView");
            nightText.setText(scale.getDisplayValueWithDegree(night.getTemperature()));
        }

        WeatherData morning = WeatherUtils.getPartOfDay(history.getHourly(), 1);
        ImageView morningImage = (ImageView) this.findCachedView(ViewIds.morningStateImageView);
        Intrinsics.checkNotNullExpressionValue(morningImage, "morningStateImageView");
        WeatherUtils.setStateIcon(morningImage, morning, true);
        TemperatureScale morningScale = (TemperatureScale) getSettingsViewModel().getTemperatureScale().getValue();
        if (morningScale != null) {
            TextView morningText = (TextView) this.findCachedView(ViewIds.morningTemperatureTextView);
            Intrinsics.checkNotNullExpressionValue(morningText, "morningTemperatureTextView");
            morningText.setText(morningScale.getDisplayValueWithDegree(morning.getTemperature()));
        }

        WeatherData midday = WeatherUtils.getPartOfDay(history.getHourly(), 2);
        ImageView middayImage = (ImageView) this.findCachedView(ViewIds.middayStateImageView);
        Intrinsics.checkNotNullExpressionValue(middayImage, "middayStateImageView");
        WeatherUtils.setStateIcon(middayImage, midday, true);
        TemperatureScale middayScale = (TemperatureScale) getSettingsViewModel().getTemperatureScale().getValue();
        if (middayScale != null) {
            TextView middayText = (TextView) this.findCachedView(ViewIds.middayTemperatureTextView);
            Intrinsics.checkNotNullExpressionValue(middayText, "middayTemperatureTextView");
            middayText.setText(middayScale.getDisplayValueWithDegree(midday.getTemperature()));
        }

        WeatherData evening = WeatherUtils.getPartOfDay(history.getHourly(), 3);
        ImageView eveningImage = (ImageView) this.findCachedView(ViewIds.eveningStateImageView);
        Intrinsics.checkNotNullExpressionValue(eveningImage, "eveningStateImageView");
        WeatherUtils.setStateIcon(eveningImage, evening, true);
        TemperatureScale eveningScale = (TemperatureScale) getSettingsViewModel().getTemperatureScale().getValue();
        if (eveningScale != null) {
            TextView eveningText = (TextView) this.findCachedView(ViewIds.eveningTemperatureTextView);
            Intrinsics.checkNotNullExpressionValue(eveningText, "eveningTemperatureTextView");
            eveningText.setText(eveningScale.getDisplayValueWithDegree(evening.getTemperature()));
        }

    }

    /**
     * Draw order is day parts, then the weather panel with the history view model's location, then
     * a new hourly adapter, then the temperature graph. A new HourlyForecastAdapter is set on
     * every call, so the list is rebuilt from this history's hourly entries each time.
     */
    public static final void renderWeather(HistoryFragment fragment, DateWeather history) {
        fragment.showDayWeather(history);
        WeatherPanel panel = (WeatherPanel) fragment.findCachedView(ViewIds.weatherPanel);
        Intrinsics.checkNotNullExpressionValue(panel, "weatherPanel");
        fragment.showData(panel, history, fragment.getHistoryViewModel().getLocation());
        GeoPoint location = fragment.getHistoryViewModel().getLocation();
        List<WeatherData> hourly = history.getHourly();
        RecyclerView recyclerView = (RecyclerView) fragment.findCachedView(ViewIds.hourlyRecyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "hourlyRecyclerView");
        // The adapter's reference date comes from the location together with the history's own
        // date text.
        Clock date = GeoLocationUtil.getDate(location, history.getDate());
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        recyclerView.setAdapter(new HourlyForecastAdapter(hourly, location, date, context));
        GraphView graphView = (GraphView) fragment.findCachedView(ViewIds.graphView);
        // collectionSizeOrDefault returns the list's size, so the capacity matches. Eight hourly
        // entries give eight temperatures, in the same order as the list rows.
        ArrayList<Integer> temperatures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hourly, 10));
        Iterator<WeatherData> iterator = hourly.iterator();
        while (iterator.hasNext()) {
            temperatures.add(iterator.next().getTemperature());
        }
        graphView.setData(temperatures);
        GraphView.observeLayoutDefault(graphView, recyclerView, null, 2);
    }

    /**
     * Gives today's date for the calendar's upper bound: at the current location when the location
     * LiveData has a value, otherwise from the default clock factory.
     */
    public final Clock getToday() {
        GeoPoint location = (GeoPoint) getLocationViewModel().getCurrentLocationLiveData().getValue();
        Clock today;
        if (location != null) {
            today = GeoLocationUtil.getCurrentDate(location);
        } else {
            today = ClockFactory.getInstance().createClock();
            // The factory's clock must be non-null, or the check throws.
            Intrinsics.checkNotNullExpressionValue(today, "JavaCalendarFactory.get().createCurrentTime()");
        }

        return today;
    }

    /**
     * Gives listeners such as CalendarDateListener the history view model without holding it
     * themselves.
     */
    public static final HistoryViewModel historyViewModelOf(HistoryFragment fragment) {
        return fragment.getHistoryViewModel();
    }

    /**
     * Static form of getToday for callers that hold only the fragment.
     */
    public static final Clock getTodayOf(HistoryFragment fragment) {
        return fragment.getToday();
    }

    /**
     * Runs action only on the loaded weather. While the weather LiveData has no value it does
     * nothing, so a settings change made before the first load is dropped.
     */
    public static final void withWeather(HistoryFragment fragment, Function1 action) {
        DateWeather it = (DateWeather) fragment.getHistoryViewModel().getWeatherLiveData().getValue();
        if (it != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            action.invoke(it);
        }
    }

    // Reuses the already loaded weather when it is for the requested date, otherwise loads past weather.
    public static final void refreshWeather(HistoryFragment fragment, GeoPoint location, Clock date) {
        // Today's weather comes from the shared weather view model, not from the history one.
        DateWeather weather = (DateWeather) fragment.getWeatherViewModel().getTodayWeather().getValue();
        // Reuses today's weather only when its date equals ApiDate.format(date), and posts it with the
        // weather view model's location, not the one passed in.
        if (weather != null && Intrinsics.areEqual(weather.getDate(), ApiDate.format(date))) {
            fragment.getHistoryViewModel().postWeather(weather, date, fragment.getWeatherViewModel().getLocation());
        } else if (location != null) {
            // This branch is reached when today's weather is missing or belongs to another day. If
            // the location is also null, neither branch runs and nothing is posted or loaded.
            fragment.getHistoryViewModel().loadPastWeather(location, date);
        }
    }
}
