/*
 * Applies a newly chosen wind speed scale to the history screen. The panel's wind is rebound
 * through withWeather, and then the hourly list's adapter receives the scale.
 */
package app.weather.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.weather.adapter.HourlyForecastAdapter;

import androidx.lifecycle.Observer;

import com.bririlor.weatherlive.model.SpeedScale;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedScaleObserver<T> implements Observer {

    public final HistoryFragment owner;

    public SpeedScaleObserver(HistoryFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onChanged(Object o) {
        SpeedScale speedScale = (SpeedScale) o;
        // withWeather runs the updater only once weather is loaded, so before that only the
        // adapter step can take effect.
        HistoryFragment.withWeather(this.owner, new WeatherPanelUpdater(this, speedScale));
        RecyclerView recyclerView = (RecyclerView) owner.findCachedView(ViewIds.hourlyRecyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "hourlyRecyclerView");
        RecyclerView.Adapter element = recyclerView.getAdapter();
        // If there is no adapter yet, or it is of another type, the scale is not applied to the
        // list.
        HourlyForecastAdapter forecastAdapter = !(element instanceof HourlyForecastAdapter) ? null : (HourlyForecastAdapter) element;
        if (forecastAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(speedScale, "speedScale");
            forecastAdapter.setSpeedScale(speedScale);
        }
    }
}
