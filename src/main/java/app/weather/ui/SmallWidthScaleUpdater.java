package app.weather.ui;

import com.bririlor.weatherlive.model.SmallWidthScale;
import com.bririlor.weatherlive.model.WeatherData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Redraws the current precipitation from the captured weather in the scale passed in. A null scale
 * throws instead of drawing.
 */
public final class SmallWidthScaleUpdater extends e.d.b.h_2 implements e.d.a.b_2 {
   public final WeatherData weather;
   public final NowWeatherObserver observer;

   @Override
   public Object a(Object value) {
      SmallWidthScale scale = (SmallWidthScale)value;
      if (scale == null) {
         Intrinsics.areEqual("it");
         throw null;
      }
      TodayFragment fragment = this.observer.fragment;
      WeatherData weather = this.weather;
      Intrinsics.checkNotNullExpressionValue(weather, "weather");
      TodayFragment.showPrecipitationNow(fragment, weather, scale);
      return e.k.a;
   }

   public SmallWidthScaleUpdater(NowWeatherObserver observer, WeatherData weather) {
      super(1);
      this.observer = observer;
      this.weather = weather;
   }
}
