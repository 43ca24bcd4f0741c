package app.weather.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.weather.adapter.HourlyForecastAdapter;

import b.o.s;

import com.bririlor.weatherlive.model.SpeedScale;

import e.d.b.g_2;

public final class SpeedScaleObserver<T> implements s {

    public final HistoryFragment owner;

    public SpeedScaleObserver(HistoryFragment $receiver) {
        super();
        this.owner = $receiver;
    }

    @Override
    public void a(Object o) {
        SpeedScale speedScale = (SpeedScale) o;
        // The panel's wind is rebound only when history weather is already loaded, because
        // withWeather skips the action otherwise.
        HistoryFragment.withWeather(this.owner, new WeatherPanelUpdater(this, speedScale));
        RecyclerView recyclerView = (RecyclerView) owner.findCachedView(ViewIds.hourlyRecyclerView);
        g_2.a(recyclerView, "hourlyRecyclerView");
        RecyclerView.Adapter element = recyclerView.getAdapter();
        // The hourly list gets its adapter only in renderWeather. Until then the speed scale
        // reaches only the panel.
        HourlyForecastAdapter forecastAdapter = !(element instanceof HourlyForecastAdapter) ? null : (HourlyForecastAdapter) element;
        if (forecastAdapter != null) {
            g_2.a(speedScale, "speedScale");
            forecastAdapter.setSpeedScale(speedScale);
        }
    }
}
