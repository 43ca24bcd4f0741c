/*
 * Reacts to a pressure scale change by rebinding the today panel's pressure from the day's mean
 * values with the new scale.
 */
package app.weather.ui;

import androidx.lifecycle.Observer;

import app.ui.ViewIds;

import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.PressureScale;
import com.bririlor.weatherlive.view.WeatherPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TodayPressureObserver<T> implements Observer<PressureScale> {
    public final TodayFragment fragment;

    public TodayPressureObserver(TodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PressureScale scale) {
        // withDateWeather, inherited from the base fragment, supplies the day's weather to the
        // callback; the scale is captured from onChanged.
        this.fragment.withDateWeather(new Function1<DateWeather, Unit>() {
            @Override
            public Unit invoke(DateWeather dateWeather) {
                ((WeatherPanel) fragment.findCachedViewById(ViewIds.todayWeatherPanel)).bindPressure(dateWeather.getDayMean(), scale);
                return Unit.INSTANCE;
            }
        });
    }
}
