/*
 * Callback that PressureScaleObserver creates with one PressureScale. When applied to a
 * DateWeather, it binds that day's mean WeatherData to the WeatherPanel of the observer's
 * HistoryFragment, in the captured scale.
 */
package app.weather.ui;

import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.PressureScale;
import com.bririlor.weatherlive.model.WeatherData;
import com.bririlor.weatherlive.view.WeatherPanel;

import app.ui.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PressurePanelUpdater extends Lambda implements Function1 {
    public final PressureScale scale;
    public final PressureScaleObserver observer;

    public PressurePanelUpdater(PressureScaleObserver pressureScaleObserver, PressureScale pressureScale) {
        super(1);
        this.observer = pressureScaleObserver;
        this.scale = pressureScale;
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry casts its argument to DateWeather, so any other type throws. It
        // returns Unit because Function1 needs a result.
        invoke((DateWeather) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(DateWeather dateWeather) {
        Intrinsics.checkNotNullParameter(dateWeather, "it");
        WeatherPanel weatherPanel = (WeatherPanel) this.observer.fragment.findCachedView(ViewIds.weatherPanel);
        // Only the day mean is passed to the panel, not the whole DateWeather.
        WeatherData dayMean = dateWeather.getDayMean();
        PressureScale pressureScale = this.scale;
        // The scale was captured at construction. A null scale throws here, before bindPressure is
        // called.
        Intrinsics.checkNotNullExpressionValue(pressureScale, "pressureScale");
        weatherPanel.bindPressure(dayMean, pressureScale);
    }
}
