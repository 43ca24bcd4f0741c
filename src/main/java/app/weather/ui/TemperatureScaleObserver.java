/*
 * Pushes a newly chosen temperature scale to the today screen: the current temperature, the today
 * panel and the graph. The first two go through the fragment's withWeatherData and withDateWeather
 * with updaters that capture the scale; the graph is set directly.
 */
package app.weather.ui;

import app.ui.ViewIds;

import androidx.lifecycle.Observer;

import com.bririlor.weatherlive.model.TemperatureScale;
import com.bririlor.weatherlive.view.GraphView;

import kotlin.jvm.internal.Intrinsics;

public final class TemperatureScaleObserver<T> implements Observer {

    public TemperatureScaleObserver(TodayFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onChanged(Object o) {
        TemperatureScale temperatureScale = (TemperatureScale) o;
        owner.withWeatherData(new TemperatureScaleUpdater(this, temperatureScale));
        owner.withDateWeather(new DayPanelTemperatureUpdater(this, temperatureScale));
        GraphView graphView = (GraphView) owner.findCachedViewById(ViewIds.graphView);
        // A null scale throws here, before the graph is touched.
        Intrinsics.checkNotNullExpressionValue(temperatureScale, "temperatureScale");
        graphView.setTemperatureScale(temperatureScale);
    }

    public final TodayFragment owner;
}
