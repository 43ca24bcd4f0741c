/*
 * Success handler for HistoryViewModel.loadPastWeather: stores the requested location, then posts
 * the combined weather, so observers that read getLocation on the weather change already see that
 * location.
 */
package app.weather.viewmodel;

import app.location.base.GeoPoint;

import com.bririlor.weatherlive.model.DateWeather;

import io.reactivex.functions.Consumer;

public final class PastWeatherConsumer<T> implements Consumer
{
    public final GeoPoint location;
    public final HistoryViewModel viewModel;

    public PastWeatherConsumer(HistoryViewModel historyViewModel, GeoPoint geoPoint)
    {
        viewModel = historyViewModel;
        location = geoPoint;
    }

    @Override
    public void accept(Object o) {
        DateWeather dateWeather = (DateWeather) o;
        viewModel.setLocation(location);
        viewModel.getWeatherLiveData().setValue(dateWeather);
    }
}
