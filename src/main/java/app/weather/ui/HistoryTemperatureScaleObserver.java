/*
 * Reacts to a change of temperature scale on the history screen. A TemperatureGraphUpdater
 * carrying the new scale is passed to HistoryFragment.withWeather, and the GraphView is given the
 * scale directly.
 */
package app.weather.ui;

import androidx.lifecycle.Observer;

import app.ui.ViewIds;

import com.bririlor.weatherlive.model.TemperatureScale;
import com.bririlor.weatherlive.view.GraphView;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryTemperatureScaleObserver<T> implements Observer<TemperatureScale> {
    public final HistoryFragment fragment;

    public HistoryTemperatureScaleObserver(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    @Override
    public final void onChanged(TemperatureScale temperatureScale) {
        HistoryFragment.withWeather(this.fragment, new TemperatureGraphUpdater(this, temperatureScale));
        GraphView graphView = (GraphView) this.fragment.findCachedView(ViewIds.graphView);
        Intrinsics.checkNotNullExpressionValue(temperatureScale, "temperatureScale");
        // A null scale has already thrown on the line above, so the graph only receives a non-null
        // value.
        graphView.setTemperatureScale(temperatureScale);
    }
}
