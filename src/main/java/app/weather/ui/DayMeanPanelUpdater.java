/*
 * Callback that HistorySmallWidthScaleObserver passes to HistoryFragment.withWeather. Given a
 * DateWeather, it redraws the weather panel's precipitation from that day's mean data, at the
 * small-width scale captured when the callback was built. It returns Unit, as a Kotlin
 * one-argument function.
 */
package app.weather.ui;

import app.ui.ViewIds;

import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.SmallWidthScale;
import com.bririlor.weatherlive.model.WeatherData;
import com.bririlor.weatherlive.view.WeatherPanel;

import kotlin.jvm.internal.Intrinsics;

public final class DayMeanPanelUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final SmallWidthScale smallWidthScale;
   public final HistorySmallWidthScaleObserver observer;

   @Override
   public Object invoke(Object value) {
      DateWeather weather = (DateWeather)value;
      if (weather == null) {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      }
      WeatherPanel panel = (WeatherPanel)this.observer.fragment.findCachedView(ViewIds.weatherPanel);
      WeatherData dayMean = weather.getDayMean();
      // The scale is the one from the observer's notification, fixed at construction and not read
      // again.
      SmallWidthScale scale = this.smallWidthScale;
      Intrinsics.checkNotNullExpressionValue(scale, "smallWidthScale");
      panel.bindPrecipitation(dayMean, scale);
      return kotlin.Unit.INSTANCE;
   }

   public DayMeanPanelUpdater(HistorySmallWidthScaleObserver observer, SmallWidthScale smallWidthScale) {
      super(1);
      this.observer = observer;
      this.smallWidthScale = smallWidthScale;
   }
}
