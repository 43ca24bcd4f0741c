/*
 * Reacts to a new pressure scale by rebinding the day panel's pressure for the selected day, using
 * that day's mean values and the new scale.
 */
package app.weather.ui;

import androidx.lifecycle.Observer;

import app.ui.ViewIds;

import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.PressureScale;
import com.bririlor.weatherlive.view.WeatherPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DayPressureObserver<T> implements Observer<PressureScale> {
    public final HourlyFragment fragment;

    public DayPressureObserver(HourlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PressureScale pressureScale) {
        // The callback is handed to dispatchSelectedDay, which supplies the selected day's
        // weather; the new scale is captured from onChanged's parameter.
        HourlyFragment.dispatchSelectedDay(this.fragment, new Function1<DateWeather, Unit>() {
            @Override
            public Unit invoke(DateWeather dateWeather) {
                ((WeatherPanel) fragment.findCachedView(ViewIds.dayWeatherPanel)).bindPressure(dateWeather.getDayMean(), pressureScale);
                return Unit.INSTANCE;
            }
        });
    }
}
