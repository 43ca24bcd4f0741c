/*
 * Applies a new small-width scale in three places on the today screen: the current precipitation
 * text, the today panel's precipitation from the day's mean values, and the hourly list's adapter.
 */
package app.weather.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.weather.adapter.HourlyForecastAdapter;

import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.SmallWidthScale;
import com.bririlor.weatherlive.model.WeatherData;
import com.bririlor.weatherlive.view.WeatherPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TodaySmallWidthObserver<T> implements Observer<SmallWidthScale> {
    public final TodayFragment fragment;

    public TodaySmallWidthObserver(TodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SmallWidthScale scale) {
        // The current-weather update goes through withWeatherData and TodayFragment's static
        // forwarder, separate from the day-level update below, which uses withDateWeather.
        this.fragment.withWeatherData(new Function1<WeatherData, Unit>() {
            @Override
            public Unit invoke(WeatherData data) {
                TodayFragment.showPrecipitationNow(fragment, data, scale);
                return Unit.INSTANCE;
            }
        });
        this.fragment.withDateWeather(new Function1<DateWeather, Unit>() {
            @Override
            public Unit invoke(DateWeather dateWeather) {
                ((WeatherPanel) fragment.findCachedViewById(ViewIds.todayWeatherPanel)).bindPrecipitation(dateWeather.getDayMean(), scale);
                return Unit.INSTANCE;
            }
        });
        RecyclerView hourlyRecyclerView = (RecyclerView) this.fragment.findCachedViewById(ViewIds.hourlyRecyclerView);
        RecyclerView.Adapter adapter = hourlyRecyclerView.getAdapter();
        // No adapter yet, or another adapter type, skips only the list update; the two text
        // updates above do not depend on it.
        if (!(adapter instanceof HourlyForecastAdapter)) {
            adapter = null;
        }
        HourlyForecastAdapter hourlyForecastAdapter = (HourlyForecastAdapter) adapter;
        if (hourlyForecastAdapter != null) {
            hourlyForecastAdapter.setSmallWidthScale(scale);
        }
    }
}
