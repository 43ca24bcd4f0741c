/*
 * Applies a new speed scale to wind on the today screen: the today panel's wind from the day's
 * mean values, then the hourly list's adapter.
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

public final class TodaySpeedObserver<T> implements Observer<SpeedScale> {
    public final TodayFragment fragment;

    public TodaySpeedObserver(TodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SpeedScale scale) {
        // The panel update is handed to withDateWeather, which supplies the day's weather; the
        // scale is captured from onChanged.
        this.fragment.withDateWeather(new Function1<DateWeather, Unit>() {
            @Override
            public Unit invoke(DateWeather dateWeather) {
                ((WeatherPanel) fragment.findCachedViewById(ViewIds.todayWeatherPanel)).bindWind(dateWeather.getDayMean(), scale);
                return Unit.INSTANCE;
            }
        });
        RecyclerView hourlyRecyclerView = (RecyclerView) this.fragment.findCachedViewById(ViewIds.hourlyRecyclerView);
        RecyclerView.Adapter adapter = hourlyRecyclerView.getAdapter();
        // When the list has no adapter of this type, the adapter update is skipped and only the
        // panel is rebound.
        if (!(adapter instanceof HourlyForecastAdapter)) {
            adapter = null;
        }
        HourlyForecastAdapter hourlyForecastAdapter = (HourlyForecastAdapter) adapter;
        if (hourlyForecastAdapter != null) {
            hourlyForecastAdapter.setSpeedScale(scale);
        }
    }
}
