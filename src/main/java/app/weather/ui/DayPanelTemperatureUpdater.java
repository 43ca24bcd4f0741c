/*
 * Callback built by TemperatureScaleObserver with the newly chosen scale. Given a DateWeather, it
 * redraws the temperatures of the today weather panel in that scale.
 */
package app.weather.ui;

import app.ui.ViewIds;

import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.TemperatureScale;
import com.bririlor.weatherlive.view.WeatherPanel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DayPanelTemperatureUpdater extends Lambda implements Function1 {
        public final TemperatureScaleObserver owner;
        public final TemperatureScale temperatureScale;

        public DayPanelTemperatureUpdater(TemperatureScaleObserver observer, TemperatureScale temperatureScale) {
            super(1);
            this.owner = observer;
            this.temperatureScale = temperatureScale;
        }

        @Override
        public Object invoke(Object object) {
            DateWeather weather = (DateWeather) object;
            // A null DateWeather throws at once, naming the argument it.
            if (weather == null) {
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }

            // owner.owner is the TodayFragment that registered the observer, and its cached
            // todayWeatherPanel is the target.
            WeatherPanel panel = (WeatherPanel) owner.owner.findCachedViewById(ViewIds.todayWeatherPanel);
            TemperatureScale scale = this.temperatureScale;
            // The captured scale must be non-null here, otherwise the check throws before anything
            // is bound.
            Intrinsics.checkNotNullExpressionValue(scale, "temperatureScale");
            panel.bindTemperatures(weather, scale);
            return kotlin.Unit.INSTANCE;
        }
    }
