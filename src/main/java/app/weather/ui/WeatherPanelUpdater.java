/*
 * Callback built by SpeedScaleObserver and run through HistoryFragment.withWeather. Given the
 * loaded DateWeather, it rebinds the wind shown in the history weather panel using the captured
 * speed scale.
 */
package app.weather.ui;

import app.ui.ViewIds;

import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.SpeedScale;
import com.bririlor.weatherlive.model.WeatherData;
import com.bririlor.weatherlive.view.WeatherPanel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WeatherPanelUpdater extends Lambda implements Function1 {
        public final SpeedScaleObserver observer;
        public final SpeedScale speedScale;

        public WeatherPanelUpdater(SpeedScaleObserver observer, SpeedScale speedScale) {
            super(1);
            this.observer = observer;
            this.speedScale = speedScale;
        }

        @Override
        public Object invoke(Object object) {
            DateWeather it = (DateWeather) object;
            // A null DateWeather throws at once, naming the argument it.
            if (it == null) {
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }

            WeatherPanel panel = (WeatherPanel) this.observer.owner.findCachedView(ViewIds.weatherPanel);
            // The wind comes from the day mean, not from any single hourly entry.
            WeatherData dayMean = it.getDayMean();
            SpeedScale speedScale = this.speedScale;
            // A null captured scale throws before anything is bound.
            Intrinsics.checkNotNullExpressionValue(speedScale, "speedScale");
            panel.bindWind(dayMean, speedScale);
            return kotlin.Unit.INSTANCE;
        }
    }
