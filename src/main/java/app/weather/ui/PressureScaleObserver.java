/*
 * On each new pressure scale, hands HistoryFragment.withWeather a PressurePanelUpdater that
 * carries this observer and the new scale.
 */
package app.weather.ui;

import com.bririlor.weatherlive.model.PressureScale;

public final class PressureScaleObserver<T> implements androidx.lifecycle.Observer {
   public final HistoryFragment fragment;

   public PressureScaleObserver(HistoryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      PressureScale scale = (PressureScale)value;
      HistoryFragment.withWeather(this.fragment, new PressurePanelUpdater(this, scale));
   }
}
