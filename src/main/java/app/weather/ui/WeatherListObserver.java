/*
 * Rebuilds the forecast list each time new weather data arrives. A new ForecastDateAdapter is
 * created from the list, the view model's current location and the fragment context.
 */
package app.weather.ui;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.location.base.GeoPoint;
import app.weather.adapter.ForecastDateAdapter;

import java.util.List;

public final class WeatherListObserver<T> implements Observer {
    @Override
    public void onChanged(Object value) {
        List weather = (List) value;
        RecyclerView recyclerView = (RecyclerView) fragment.findViewCached(ViewIds.recyclerView);
        // The location is read when the list is delivered, so a later change of location alone
        // does not rebuild the adapter.
        GeoPoint locationPoint = fragment.getWeatherViewModel().getLocation();
        Context context = fragment.requireContext();
        recyclerView.setAdapter(new ForecastDateAdapter(weather, locationPoint, context));

    }

    public WeatherListObserver(ForecastDaysFragment forecastDaysFragment) {
        this.fragment = forecastDaysFragment;

    }

    public final ForecastDaysFragment fragment;
}
