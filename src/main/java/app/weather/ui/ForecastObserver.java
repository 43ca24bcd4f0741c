/*
 * Reacts to a new daily forecast for the hourly screen by refreshing the day list, then making
 * sure a day is selected. With no date chosen yet it sets the current date at the forecast
 * location in the view model and stops. With a chosen date that the new forecast still contains,
 * it marks that date in the day list and shows that day.
 */
package app.weather.ui;

import app.datetime.ApiDate;
import app.location.GeoLocationUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.weather.adapter.HourlyDayAdapter;

import com.bririlor.weatherlive.model.DateWeather;

import java.util.List;

public final class ForecastObserver<T> implements Observer<List<DateWeather>> {
    public final HourlyFragment fragment;

    public ForecastObserver(HourlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<DateWeather> forecast) {
        HourlyFragment hourlyFragment = this.fragment;
        HourlyFragment.updateDays(hourlyFragment, forecast);
        // The selected date is read after updateDays, so the day list already holds the new
        // forecast when the date is marked in it.
        String date = HourlyFragment.viewModelOf(this.fragment).getDateLiveData().getValue();
        if (date == null) {
            // No day selected yet: select the current date at the forecast location
            HourlyFragment.viewModelOf(this.fragment).setDate(ApiDate.format(GeoLocationUtil.getCurrentDate(this.fragment.getWeatherViewModel().getLocation())));
            return;
        }
        // A selected date missing from the new forecast leaves the day list selection and the
        // shown day unchanged.
        if (HourlyFragment.hasDate(this.fragment, date)) {
            RecyclerView daysRecyclerView = (RecyclerView) this.fragment.findCachedView(ViewIds.daysRecyclerView);
            RecyclerView.Adapter adapter = daysRecyclerView.getAdapter();
            if (!(adapter instanceof HourlyDayAdapter)) {
                adapter = null;
            }
            HourlyDayAdapter hourlyDayAdapter = (HourlyDayAdapter) adapter;
            if (hourlyDayAdapter != null) {
                hourlyDayAdapter.selectDate(date);
            }
            HourlyFragment.showDay(this.fragment, date);
        }
    }
}
