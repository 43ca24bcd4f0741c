/*
 * Pushes a new small-width scale into both climate adapters, the table and the graph list, and
 * rebinds each one. LiveData can deliver the setting before the climate list arrives, so either
 * adapter may still be missing. Each is changed only if the attached adapter has the expected
 * type. Unlike the temperature observer, this one sends nothing to the GraphView itself.
 */
package app.weather.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.weather.adapter.ClimateGraphAdapter;
import app.weather.adapter.ClimateTableAdapter;

import com.bririlor.weatherlive.model.SmallWidthScale;
import com.bririlor.weatherlive.view.DisableableRecyclerView;

public final class SmallWidthScaleObserver<T> implements Observer {
    @Override
    public void onChanged(Object value) {
        SmallWidthScale smallWidthScale = (SmallWidthScale) value;
        RecyclerView tableRecyclerView = (DisableableRecyclerView) fragment.findCachedView(ViewIds.tableRecyclerView);
        RecyclerView.Adapter adapter = tableRecyclerView.getAdapter();
        ClimateTableAdapter tableAdapter;
        // A null adapter fails instanceof, so an empty table is skipped rather than cast.
        if (!(adapter instanceof ClimateTableAdapter)) {
            tableAdapter = null;
        } else {
            tableAdapter = (ClimateTableAdapter)adapter;
        }

        if (tableAdapter != null) {
            // The field is set before notifyDataSetChanged, so the rebinding reads the new scale.
            tableAdapter.smallWidthScale = smallWidthScale;
            tableAdapter.notifyDataSetChanged();

        }

        RecyclerView graphRecyclerView = (RecyclerView)fragment.findCachedView(ViewIds.graphRecyclerView);
        RecyclerView.Adapter graphAdapter = graphRecyclerView.getAdapter();
        ClimateGraphAdapter climateGraphAdapter;
        // The graph list gets its adapter only in showMonthlyData, so before the first list
        // arrives this is null and is skipped.
        if (!(graphAdapter instanceof ClimateGraphAdapter)) {
            climateGraphAdapter = null;
        } else {
            climateGraphAdapter = (ClimateGraphAdapter)graphAdapter;
        }

        if (climateGraphAdapter != null) {
            climateGraphAdapter.smallWidthScale = smallWidthScale;
            climateGraphAdapter.notifyDataSetChanged();

        }

    }

    public final ClimateFragment fragment;

    public SmallWidthScaleObserver(ClimateFragment climateFragment) {
        this.fragment = climateFragment;

    }
}
