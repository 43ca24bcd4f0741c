/*
 * Shows a climate table and a temperature graph built from one monthly climate list.
 * onActivityCreated subscribes three observers to the fragment's view lifecycle. ClimateObserver
 * sets the table adapter and then calls showMonthlyData for the graph. The temperature-scale and
 * width-scale observers change whichever adapters are already attached. Views are found through
 * findCachedView, which keeps each lookup in viewCache until the view is destroyed.
 */
package app.weather.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.weather.adapter.ClimateGraphAdapter;

import com.bririlor.weatherlive.api.wwo.model.Month;
import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.view.DisableableRecyclerView;
import com.bririlor.weatherlive.view.GraphView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class ClimateFragment extends WeatherBaseFragment {
    /**
     * Maps a view id to the view found in the current hierarchy. It is filled lazily by
     * findCachedView and emptied when the view is destroyed, so a recreated view is never served
     * views from the old hierarchy.
     */
    public HashMap viewCache;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView tableRecyclerView = (DisableableRecyclerView)this.findCachedView(ViewIds.tableRecyclerView);
        // Nested scrolling is off, so the table does not pass nested scroll events to an enclosing
        // scrolling parent.
        tableRecyclerView.setNestedScrollingEnabled(false);
        // Observers stop with this fragment's view. Each LiveData delivers its current value
        // once the fragment is started. So a scale observer may run before any climate list has
        // arrived.
        this.getWeatherViewModel().getMonthlyClimate().observe(getViewLifecycleOwner(), new ClimateObserver(this));
        this.getSettingsViewModel().getTemperatureScale().observe(getViewLifecycleOwner(), new ClimateTemperatureScaleObserver(this));
        this.getSettingsViewModel().getSmallWidthScale().observe(getViewLifecycleOwner(), new SmallWidthScaleObserver(this));
    }

    /**
     * Returns null while the fragment has no view. A null findViewById result is still stored, but
     * get then returns null for it, so the next call searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null)
                return null;

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_climate, container, false);
    }

    /**
     * Static entry point that ClimateObserver uses to pass each delivered list on to
     * showMonthlyData.
     */
    public static final void showClimate(ClimateFragment fragment, List monthlyClimate) {
        fragment.showMonthlyData(monthlyClimate);
    }

    /**
     * This class declares its own viewCache, which hides the base field, so this override is what
     * lets the base onDestroyView empty the map that is actually used.
     */
    @Override
    public void clearViewCache() {
        if (this.viewCache != null)
            this.viewCache.clear();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(this.viewCache !=null)
        this.viewCache.clear();

    }

    /** Shows the monthly climate in the graph list and plots the rounded average temperatures. */
    public final void showMonthlyData(List<Month> monthlyClimate) {
        // The casts have no null check, so this must run while the view exists; the observers
        // bound to the view lifecycle ensure that.
        RecyclerView graphRecyclerView = (RecyclerView)this.findCachedView(ViewIds.graphRecyclerView);
        Context context = this.requireContext();
        graphRecyclerView.setAdapter(new ClimateGraphAdapter(monthlyClimate, context));
        GraphView graphView = (GraphView)this.findCachedView(ViewIds.graphView);

        // Capacity is the list size; collectionSizeOrDefault falls back to 10 only for iterables
        // that are not collections.
        ArrayList<Integer> temperatures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(monthlyClimate, 10));
        Iterator<Month> iterator = monthlyClimate.iterator();
        while (iterator.hasNext()) {
            // Each average is rounded to the nearest integer; for example, 12.5 becomes 13 and
            // 12.4 becomes 12.
            temperatures.add(MathKt.roundToInt(iterator.next().getAvgTemp()));
        }

        graphView.setData(temperatures);
        GraphView.observeLayoutDefault(graphView, graphRecyclerView, null, 2);
    }
}
