package app.weather.ui;

import com.bririlor.weatherlive.model.TemperatureScale;
import com.bririlor.weatherlive.model.WeatherData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Redraws the current temperature from the weather captured at construction, in the scale passed
 * in. A null scale throws instead of drawing.
 */
public final class TemperatureScaleUpdater2 extends e.d.b.h_2 implements e.d.a.b_2 {
   public final WeatherData weather;
   public final NowWeatherObserver observer;

   @Override
   public Object a(Object value) {
      TemperatureScale scale = (TemperatureScale)value;
      if (scale == null) {
         Intrinsics.areEqual("it");
         throw null;
      }
      TodayFragment fragment = this.observer.fragment;
      WeatherData weather = this.weather;
      Intrinsics.checkNotNullExpressionValue(weather, "weather");
      TodayFragment.showTemperatureNow(fragment, weather, scale);
      return e.k.a;
   }

   public TemperatureScaleUpdater2(NowWeatherObserver observer, WeatherData weather) {
      super(1);
      this.observer = observer;
      this.weather = weather;
   }
}
