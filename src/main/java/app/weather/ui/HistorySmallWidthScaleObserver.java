/*
 * On each new small-width scale, updates both history views that depend on it. The day-mean
 * precipitation panel is updated through withWeather and a DayMeanPanelUpdater, and the hourly
 * list through its adapter.
 */
package app.weather.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.weather.adapter.HourlyForecastAdapter;

import com.bririlor.weatherlive.model.SmallWidthScale;

import kotlin.jvm.internal.Intrinsics;

public final class HistorySmallWidthScaleObserver<T> implements androidx.lifecycle.Observer {
   public final HistoryFragment fragment;

   public HistorySmallWidthScaleObserver(HistoryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      SmallWidthScale scale = (SmallWidthScale)value;
      HistoryFragment.withWeather(this.fragment, new DayMeanPanelUpdater(this, scale));
      RecyclerView hourlyRecyclerView = (RecyclerView)this.fragment.findCachedView(ViewIds.hourlyRecyclerView);
      Intrinsics.checkNotNullExpressionValue(hourlyRecyclerView, "hourlyRecyclerView");
      Object adapter = hourlyRecyclerView.getAdapter();
      // The adapter may be unset or of another type. Both cases become null and the hourly update
      // is skipped, while the panel update above has still been requested.
      if (!(adapter instanceof HourlyForecastAdapter)) {
         adapter = null;
      }

      HourlyForecastAdapter hourlyAdapter = (HourlyForecastAdapter)adapter;
      if (hourlyAdapter != null) {
         Intrinsics.checkNotNullExpressionValue(scale, "smallWidthScale");
         hourlyAdapter.setSmallWidthScale(scale);
      }

   }
}
