/*
 * Callback that HistoryTemperatureScaleObserver creates with one TemperatureScale. When applied to
 * a DateWeather, it first calls HistoryFragment.renderWeatherState for that day. It then binds the
 * day's temperatures to the WeatherPanel in the captured scale.
 */
package app.weather.ui;

import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.TemperatureScale;
import com.bririlor.weatherlive.view.WeatherPanel;

import app.ui.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TemperatureGraphUpdater extends Lambda implements Function1 {
    public final TemperatureScale scale;
    public final HistoryTemperatureScaleObserver observer;

    public TemperatureGraphUpdater(HistoryTemperatureScaleObserver temperatureScaleObserver, TemperatureScale temperatureScale) {
        super(1);
        this.observer = temperatureScaleObserver;
        this.scale = temperatureScale;
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry casts to DateWeather, so any other type throws. It returns Unit as
        // Function1 requires.
        invoke((DateWeather) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(DateWeather dateWeather) {
        Intrinsics.checkNotNullParameter(dateWeather, "it");
        // The fragment-level render runs before the scale-specific temperature binding below.
        HistoryFragment.renderWeatherState(this.observer.fragment, dateWeather);
        // A null captured scale throws here, before the panel is bound. Unlike
        // PressurePanelUpdater, the panel receives the whole DateWeather rather than only the day
        // mean.
        Intrinsics.checkNotNullExpressionValue(this.scale, "temperatureScale");
        ((WeatherPanel) this.observer.fragment.findCachedView(ViewIds.weatherPanel)).bindTemperatures(dateWeather, this.scale);
    }
}
