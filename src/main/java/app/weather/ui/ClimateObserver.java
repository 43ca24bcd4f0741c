/*
 * Reacts to each new monthly climate list by giving the table a new ClimateTableAdapter built on
 * that list. It then hands the same list to the fragment's graph display, so table and graph are
 * refreshed from one value.
 */
package app.weather.ui;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.weather.adapter.ClimateTableAdapter;

import com.bririlor.weatherlive.view.DisableableRecyclerView;

import java.util.List;

public final class ClimateObserver<T> implements Observer {
    @Override
    public void onChanged(Object value) {
        // The delivered value is used as a List of Month, the type that showMonthlyData expects.
        List climate = (List) value;
        RecyclerView tableRecyclerView = (DisableableRecyclerView) fragment.findCachedView(ViewIds.tableRecyclerView);
        Context context = fragment.requireContext();
        tableRecyclerView.setAdapter(new ClimateTableAdapter(climate, context));
        ClimateFragment.showClimate(fragment, climate);
    }

    public final ClimateFragment fragment;

    public ClimateObserver(ClimateFragment climateFragment) {
        this.fragment = climateFragment;

    }
}
