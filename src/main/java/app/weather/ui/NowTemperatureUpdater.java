/*
 * Callback built by NowWeatherObserver around one WeatherData. When called with a
 * TemperatureScale, it shows the current temperature on the observer's TodayFragment in that
 * scale.
 */
package app.weather.ui;

import com.bririlor.weatherlive.model.TemperatureScale;
import com.bririlor.weatherlive.model.WeatherData;

import kotlin.jvm.internal.Intrinsics;

public final class NowTemperatureUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final WeatherData weather;
   public final NowWeatherObserver observer;

   @Override
   public Object invoke(Object value) {
      TemperatureScale scale = (TemperatureScale)value;
      if (scale == null) {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      }
      // The weather comes from construction and the scale from the call, so each call redraws the
      // same captured weather with whatever scale it is given.
      TodayFragment fragment = this.observer.owner;
      WeatherData weather = this.weather;
      Intrinsics.checkNotNullExpressionValue(weather, "weather");
      TodayFragment.showTemperatureNow(fragment, weather, scale);
      return kotlin.Unit.INSTANCE;
   }

   public NowTemperatureUpdater(NowWeatherObserver observer, WeatherData weather) {
      super(1);
      this.observer = observer;
      this.weather = weather;
   }
}
