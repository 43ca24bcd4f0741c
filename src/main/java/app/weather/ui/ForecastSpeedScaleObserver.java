/*
 * Applies each new SpeedScale to the forecast list. It finds the RecyclerView through the
 * fragment's view cache. If the adapter is a ForecastDateAdapter, it stores the scale on that
 * adapter and rebinds every row.
 */
package app.weather.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.weather.adapter.ForecastDateAdapter;
import com.bririlor.weatherlive.model.SpeedScale;

import kotlin.jvm.internal.Intrinsics;

public final class ForecastSpeedScaleObserver<T> implements Observer<SpeedScale> {
    public final ForecastDaysFragment forecastFragment;

    public ForecastSpeedScaleObserver(ForecastDaysFragment forecastDaysFragment) {
        this.forecastFragment = forecastDaysFragment;
    }

    @Override
    public final void onChanged(SpeedScale speedScale) {
        RecyclerView recyclerView = (RecyclerView) this.forecastFragment.findViewCached(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // If there is no adapter yet, or it is of another type, the value is treated as null and
        // the update is skipped instead of failing the cast.
        if (!(adapter instanceof ForecastDateAdapter)) {
            adapter = null;
        }
        ForecastDateAdapter forecastDateAdapter = (ForecastDateAdapter) adapter;
        if (forecastDateAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(speedScale, "speedScale");
            forecastDateAdapter.speedScale = speedScale;
            // The scale is only a field on the adapter, so every row has to be rebound to pick it
            // up.
            forecastDateAdapter.notifyDataSetChanged();
        }
    }
}
