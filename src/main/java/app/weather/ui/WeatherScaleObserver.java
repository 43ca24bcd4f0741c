/*
 * Applies a new temperature scale to the forecast list. The scale is set on the attached
 * ForecastDateAdapter, and then every row is rebound.
 */
package app.weather.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.weather.adapter.ForecastDateAdapter;

import com.bririlor.weatherlive.model.TemperatureScale;

public final class WeatherScaleObserver<T> implements Observer {
    @Override
    public void onChanged(Object value) {
        TemperatureScale temperatureScale = (TemperatureScale) value;
        RecyclerView recyclerView = (RecyclerView) fragment.findViewCached(ViewIds.recyclerView);
        RecyclerView.Adapter recyclerAdapter = recyclerView.getAdapter();
        // Skipped when no forecast adapter is attached yet, for example when the scale arrives
        // before the list; instanceof is false for null.
        if(recyclerAdapter instanceof ForecastDateAdapter) {
            ForecastDateAdapter adapter = (ForecastDateAdapter) recyclerAdapter;
            adapter.temperatureScale = temperatureScale;
            adapter.notifyDataSetChanged();
        }

    }

    public WeatherScaleObserver(ForecastDaysFragment forecastDaysFragment) {
        this.fragment = forecastDaysFragment;
    }

    public final ForecastDaysFragment fragment;
}
