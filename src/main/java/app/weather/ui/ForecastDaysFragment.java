/*
 * Shows the daily forecast in a RecyclerView and keeps it in step with the settings model.
 * onCreateView inflates the layout, and onViewCreated turns off nested scrolling on the list.
 * onActivityCreated registers four observers: one for the forecast list and three for the
 * temperature, speed and precipitation scales. Views are found through findViewCached, a lazily
 * built map from view id to View. The speed and precipitation observers also use this map, and it
 * is emptied when the view is destroyed.
 */
package app.weather.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;

import com.bririlor.weatherlive.free.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ForecastDaysFragment extends WeatherBaseFragment {
    public HashMap viewCache;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The observers are bound to the view lifecycle owner, so they stop when the view is
        // destroyed and are registered again the next time onActivityCreated runs.
        getWeatherViewModel().getDailyForecast().observe(getViewLifecycleOwner(), new WeatherListObserver(this));
        getSettingsViewModel().getTemperatureScale().observe(getViewLifecycleOwner(), new WeatherScaleObserver(this));
        getSettingsViewModel().getSpeedScale().observe(getViewLifecycleOwner(), new ForecastSpeedScaleObserver(this));
        getSettingsViewModel().getSmallWidthScale().observe(getViewLifecycleOwner(), new PrecipitationScaleObserver(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // The cached views belong to the destroyed hierarchy. Clearing the map stops
            // findViewCached from returning them once a new view is created.
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Returns the cached view when one exists, and otherwise searches the current view and stores
     * the result. If the fragment has no view yet, it returns null and caches nothing. An id that
     * is not found is stored as null, so the next call searches again.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_forecast_days, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…t_days, container, false)");
        return inflate;
    }
}
