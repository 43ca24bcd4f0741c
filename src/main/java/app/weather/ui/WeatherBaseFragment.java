/*
 * Base for the weather screens. It gives subclasses lazily created shared weather, settings and
 * location view models, plus helpers that run an action only when a LiveData value is present.
 * When interactive is false, the view is frozen after creation: touches on the root are consumed
 * and the children are disabled recursively, with special handling for the custom scrolling and
 * web views. showData binds a day's weather into a WeatherPanel and skips any part whose setting
 * has no value yet. onDestroyView calls clearViewCache, which subclasses that keep their own view
 * map override.
 */
package app.weather.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.Fragment;

import app.location.base.GeoPoint;
import app.weather.viewmodel.LocationViewModel;
import app.weather.viewmodel.SettingsViewModel;
import app.weather.viewmodel.WeatherViewModel;

import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.PressureScale;
import com.bririlor.weatherlive.model.SmallWidthScale;
import com.bririlor.weatherlive.model.SpeedScale;
import com.bririlor.weatherlive.model.TemperatureScale;
import com.bririlor.weatherlive.model.TimeFormat;
import com.bririlor.weatherlive.model.WeatherData;
import com.bririlor.weatherlive.view.DisableableHorizontalScrollView;
import com.bririlor.weatherlive.view.DisableableRecyclerView;
import com.bririlor.weatherlive.view.NestedWebView;
import com.bririlor.weatherlive.view.WeatherPanel;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class WeatherBaseFragment extends Fragment {

    /**
     * Read in onViewCreated and updateInteractivity. Set it to false before the view is created,
     * or call updateInteractivity afterwards. Setting it back to true does not re-enable views.
     */
    public boolean interactive = true;

    /**
     * Each of the three view models is resolved on its first getValue, not when the fragment is
     * constructed.
     */
    public final Lazy weatherViewModel = LazyKt.lazy(new SharedWeatherViewModelProvider(this));

    public final Lazy settingsViewModel = LazyKt.lazy(new SharedSettingsViewModelProvider(this));

    public final Lazy locationViewModel = LazyKt.lazy(new SharedLocationViewModelProvider(this));

    /**
     * Optional hook that receives the new root view at the start of onViewCreated, before
     * interactivity is applied.
     */
    public Function1<? super View, Unit> viewCreatedCallback;

    /**
     * Nothing here fills this map; subclasses that declare their own viewCache hide it, which is
     * why they override clearViewCache.
     */
    public HashMap viewCache;

    public final WeatherViewModel getWeatherViewModel() {
        return (WeatherViewModel) this.weatherViewModel.getValue();
    }

    public final SettingsViewModel getSettingsViewModel() {
        return (SettingsViewModel) this.settingsViewModel.getValue();
    }

    public final LocationViewModel getLocationViewModel() {
        return (LocationViewModel) this.locationViewModel.getValue();
    }

    /** When the fragment is not interactive, swallows touches on its root view and disables all children. */
    public final void updateInteractivity() {
        // Does nothing when interactive is true or when there is no view yet.
        if (!this.interactive) {
            View view = getView();
            if (view != null) {
                view.setOnTouchListener(ConsumeTouchListener.INSTANCE);
                this.disableChildren((ViewGroup) view);
            }
        }

    }

    /** Disables every child view recursively and turns off scrolling and touch handling where supported. */
    public final void disableChildren(final ViewGroup group) {
        // ViewGroupKt.iterator walks direct children only; the recursion below reaches deeper
        // levels.
        Iterator<View> iterator = ViewGroupKt.iterator(group);

        while(iterator.hasNext()) {
            View child = iterator.next();
            child.setEnabled(false);
            // Custom views get their own disabling and are not recursed into, even though they are
            // ViewGroups. Take a LinearLayout holding a DisableableRecyclerView: the list is
            // disabled and made non-scrollable, but its item views are left as they are.
            if (child instanceof DisableableRecyclerView) {
                ((DisableableRecyclerView)child).setNonScrollableLayout();
            } else if (child instanceof DisableableHorizontalScrollView) {
                ((DisableableHorizontalScrollView)child).disableScroll();
            } else if (child instanceof NestedWebView) {
                ((NestedWebView)child).setTouchable(false);
            } else if (child instanceof ViewGroup) {
                this.disableChildren((ViewGroup)child);
            }
        }

    }

    /**
     * Returns Unit.INSTANCE when the action ran and null when the setting has no value yet, so
     * callers can tell whether it ran.
     */
    public final Unit withSmallWidthScale(Function1<? super SmallWidthScale, Unit> action) {
        Unit result = null;
        SmallWidthScale scale = (SmallWidthScale)this.getSettingsViewModel().getSmallWidthScale().getValue();
        if (scale != null) {
            action.invoke(scale);
            result = Unit.INSTANCE;
        }

        return result;
    }
    /**
     * Same pattern as withSmallWidthScale, reading the temperature scale.
     */
    public final Unit withTemperatureScale(Function1<? super TemperatureScale, Unit> action) {
        Unit result = null;
        TemperatureScale scale = (TemperatureScale)this.getSettingsViewModel().getTemperatureScale().getValue();
        if (scale != null) {
            action.invoke(scale);
            result = Unit.INSTANCE;
        }

        return result;
    }

    /**
     * Same pattern, reading today's weather from the weather view model.
     */
    public final Unit withDateWeather(Function1<? super DateWeather, Unit> action) {
        Unit result = null;
        DateWeather weather = (DateWeather)this.getWeatherViewModel().getTodayWeather().getValue();
        if (weather != null) {
            action.invoke(weather);
            result = Unit.INSTANCE;
        }

        return result;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dispatches to the subclass override when there is one, so the map the subclass fills is
        // emptied.
        this.clearViewCache();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The callback runs before interactivity is applied, so views it sets up are still
        // disabled afterwards when interactive is false.
        Function1<? super View, Unit> callback = this.viewCreatedCallback;
        if (callback != null) {
            callback.invoke(view);
        }

        // Same freezing as updateInteractivity, applied once the view exists.
        if (!this.interactive) {
            View rootView = getView();
            if (rootView != null) {
                rootView.setOnTouchListener(ConsumeTouchListener.INSTANCE);
                this.disableChildren((ViewGroup) rootView);
            }
        }
    }
    public final void showData(WeatherPanel panel, DateWeather dateWeather, GeoPoint location) {
        // The day mean is always bound, so dateWeather must not be null.
        panel.bindCurrentWeather(dateWeather.getDayMean());
        // Each unit setting is read once; a setting with no value leaves its part of the panel
        // unbound.
        TemperatureScale temperatureScale = (TemperatureScale)this.getSettingsViewModel().getTemperatureScale().getValue();
        if (temperatureScale != null) {
            panel.bindTemperatures(dateWeather, temperatureScale);
        }

        SmallWidthScale smallWidthScale = (SmallWidthScale)this.getSettingsViewModel().getSmallWidthScale().getValue();
        if (smallWidthScale != null) {
            panel.bindPrecipitation(dateWeather.getDayMean(), smallWidthScale);
        }

        PressureScale pressureScale = (PressureScale)this.getSettingsViewModel().getPressureScale().getValue();
        if (pressureScale != null) {
            panel.bindPressure(dateWeather.getDayMean(), pressureScale);
        }

        SpeedScale speedScale = (SpeedScale)this.getSettingsViewModel().getSpeedScale().getValue();
        if (speedScale != null) {
            panel.bindWind(dateWeather.getDayMean(), speedScale);
        }

        // The updater is built in every case but runs only when a time format is set.
        DayPanelFormatUpdater formatUpdater = new DayPanelFormatUpdater(panel, location, dateWeather);
        TimeFormat timeFormat = (TimeFormat)this.getSettingsViewModel().getTimeFormat().getValue();
        if (timeFormat != null) {
            formatUpdater.invoke(timeFormat);
        }
    }
    public final Unit withWeatherData(Function1<? super WeatherData, Unit> action) {
        Unit result = null;
        WeatherData data = (WeatherData)this.getWeatherViewModel().getWeatherData().getValue();
        if (data != null) {
            action.invoke(data);
            result = Unit.INSTANCE;
        }

        return result;
    }
    /**
     * Subclasses with their own viewCache override this; here it empties only the base map.
     */
    public void clearViewCache() {
        if (this.viewCache != null)
            this.viewCache.clear();

    }
}
