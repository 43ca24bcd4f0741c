/*
 * Applies a new temperature scale in three places on the hourly screen: the day list adapter,
 * which gets the scale and a full redraw; the day panel's temperatures for the selected day; and
 * the graph view.
 */
package app.weather.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.weather.adapter.HourlyDayAdapter;

import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.TemperatureScale;
import com.bririlor.weatherlive.view.GraphView;
import com.bririlor.weatherlive.view.WeatherPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HourlyTemperatureScaleObserver<T> implements Observer<TemperatureScale> {
    public final HourlyFragment fragment;

    public HourlyTemperatureScaleObserver(HourlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(TemperatureScale temperatureScale) {
        RecyclerView daysRecyclerView = (RecyclerView) this.fragment.findCachedView(ViewIds.daysRecyclerView);
        RecyclerView.Adapter adapter = daysRecyclerView.getAdapter();
        // If the day list has no adapter of this type, only the panel and graph are updated.
        if (!(adapter instanceof HourlyDayAdapter)) {
            adapter = null;
        }
        HourlyDayAdapter hourlyDayAdapter = (HourlyDayAdapter) adapter;
        if (hourlyDayAdapter != null) {
            // The field is set directly, so notifyDataSetChanged is needed for visible rows to be
            // rebound with the new scale.
            hourlyDayAdapter.temperatureScale = temperatureScale;
            hourlyDayAdapter.notifyDataSetChanged();
        }
        // Unlike the pressure, wind and precipitation observers, this passes the whole DateWeather
        // rather than its day mean.
        HourlyFragment.dispatchSelectedDay(this.fragment, new Function1<DateWeather, Unit>() {
            @Override
            public Unit invoke(DateWeather dateWeather) {
                ((WeatherPanel) fragment.findCachedView(ViewIds.dayWeatherPanel)).bindTemperatures(dateWeather, temperatureScale);
                return Unit.INSTANCE;
            }
        });
        ((GraphView) this.fragment.findCachedView(ViewIds.graphView)).setTemperatureScale(temperatureScale);
    }
}
