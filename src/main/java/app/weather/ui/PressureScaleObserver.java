package app.weather.ui;

import com.bririlor.weatherlive.model.PressureScale;

/**
 * On each pressure scale change, the fragment rebuilds its panel with the new scale.
 */
public final class PressureScaleObserver<T> implements b.o.s {
   public final HistoryFragment fragment;

   public PressureScaleObserver(HistoryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void a(Object value) {
      PressureScale scale = (PressureScale)value;
      HistoryFragment.applyUpdater(this.fragment, new PressurePanelUpdater(this, scale));
   }
}
