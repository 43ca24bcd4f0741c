/*
 * Applies a newly chosen temperature scale to the climate table and graph. The table adapter is
 * changed only if one is attached, because this observer can fire before the first climate list
 * has set it. The graph view receives the scale in every case.
 */
package app.weather.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.weather.adapter.ClimateTableAdapter;

import com.bririlor.weatherlive.model.TemperatureScale;
import com.bririlor.weatherlive.view.DisableableRecyclerView;
import com.bririlor.weatherlive.view.GraphView;

public final class ClimateTemperatureScaleObserver<T> implements Observer {
    @Override
    public void onChanged(Object value) {
        TemperatureScale temperatureScale = (TemperatureScale) value;
        RecyclerView tableRecyclerView = (DisableableRecyclerView) fragment.findCachedView(ViewIds.tableRecyclerView);
        RecyclerView.Adapter adapter = tableRecyclerView.getAdapter();
        ClimateTableAdapter tableAdapter;
        // getAdapter returns null before ClimateObserver has run, and instanceof is false for
        // null, so that case also ends in tableAdapter being null.
        if (!(adapter instanceof ClimateTableAdapter)) {
            tableAdapter = null;
        } else {
            tableAdapter = (ClimateTableAdapter)adapter;
        }

        if (tableAdapter != null) {
            tableAdapter.temperatureScale = temperatureScale;
            // Every row is rebound, because each temperature cell depends on the scale.
            tableAdapter.notifyDataSetChanged();

        }

        GraphView graphView = (GraphView)fragment.findCachedView(ViewIds.graphView);
        graphView.setTemperatureScale(temperatureScale);

    }

    public final ClimateFragment fragment;

    public ClimateTemperatureScaleObserver(ClimateFragment climateFragment) {
        this.fragment = climateFragment;

    }
}
