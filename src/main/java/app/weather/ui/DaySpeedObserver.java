/*
 * When the speed scale setting changes, rebinds the day panel's wind for the selected day from its
 * mean values, then passes the scale to the hourly list's adapter.
 */
package app.weather.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.weather.adapter.HourlyForecastAdapter;

import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.SpeedScale;
import com.bririlor.weatherlive.view.WeatherPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DaySpeedObserver<T> implements Observer<SpeedScale> {
    public final HourlyFragment fragment;

    public DaySpeedObserver(HourlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SpeedScale speedScale) {
        // The panel is rebound through dispatchSelectedDay, which supplies the selected day's
        // weather to the callback; the scale is captured from onChanged.
        HourlyFragment.dispatchSelectedDay(this.fragment, new Function1<DateWeather, Unit>() {
            @Override
            public Unit invoke(DateWeather dateWeather) {
                ((WeatherPanel) fragment.findCachedView(ViewIds.dayWeatherPanel)).bindWind(dateWeather.getDayMean(), speedScale);
                return Unit.INSTANCE;
            }
        });
        RecyclerView hourlyRecyclerView = (RecyclerView) this.fragment.findCachedView(ViewIds.hourlyRecyclerView);
        RecyclerView.Adapter adapter = hourlyRecyclerView.getAdapter();
        // With no adapter set yet, or one of another type, the adapter stays null and the scale
        // update is skipped; the panel update above still happens.
        if (!(adapter instanceof HourlyForecastAdapter)) {
            adapter = null;
        }
        HourlyForecastAdapter hourlyForecastAdapter = (HourlyForecastAdapter) adapter;
        if (hourlyForecastAdapter != null) {
            hourlyForecastAdapter.setSpeedScale(speedScale);
        }
    }
}
