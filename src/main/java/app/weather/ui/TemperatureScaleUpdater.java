/*
 * Callback built by TemperatureScaleObserver. Given the current WeatherData, it redraws the
 * temperature now in the scale it captured.
 */
package app.weather.ui;

import com.bririlor.weatherlive.model.TemperatureScale;
import com.bririlor.weatherlive.model.WeatherData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TemperatureScaleUpdater extends Lambda implements Function1 {
        public final TemperatureScaleObserver owner;
        public final TemperatureScale temperatureScale;

        public TemperatureScaleUpdater(TemperatureScaleObserver observer, TemperatureScale temperatureScale) {
            super(1);
            this.owner = observer;
            this.temperatureScale = temperatureScale;
        }

        @Override
        public Object invoke(Object object) {
            WeatherData now = (WeatherData) object;
            // A null WeatherData throws at once, naming the argument it.
            if (now == null) {
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }

            // owner.owner is the TodayFragment the observer serves, and the static
            // showTemperatureNow does the drawing.
            TodayFragment fragment = this.owner.owner;
            TemperatureScale scale = this.temperatureScale;
            // A null captured scale throws before anything is drawn.
            Intrinsics.checkNotNullExpressionValue(scale, "temperatureScale");
            TodayFragment.showTemperatureNow(fragment, now, scale);
            return kotlin.Unit.INSTANCE;
        }
    }
