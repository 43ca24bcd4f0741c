/*
 * Redraws the today weather panel with each DateWeather emitted, paired with the weather view
 * model's location at that moment.
 */
package app.weather.ui;

import app.ui.ViewIds;

import androidx.lifecycle.Observer;

import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.view.WeatherPanel;

import kotlin.jvm.internal.Intrinsics;

public final class TodayWeatherObserver<T> implements Observer {

    public final TodayFragment owner;

    public TodayWeatherObserver(TodayFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onChanged(Object o) {
        DateWeather weather = (DateWeather) o;
        TodayFragment fragment = this.owner;
        WeatherPanel panel = (WeatherPanel) fragment.findCachedViewById(ViewIds.todayWeatherPanel);
        Intrinsics.checkNotNullExpressionValue(panel, "todayWeatherPanel");
        // Null weather throws here, so showData is never called with it; the panel must also
        // exist, or the check above throws.
        Intrinsics.checkNotNullExpressionValue(weather, "today");
        fragment.showData(panel, weather, this.owner.getWeatherViewModel().getLocation());
    }
}
