package app.weather.viewmodel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import app.location.base.GeoPoint;

import com.bririlor.weatherlive.model.LocationWeather;

import java.util.concurrent.TimeUnit;

public final class WeatherResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final GeoPoint location;
    public final WeatherViewModel viewModel;

    public WeatherResultConsumer(WeatherViewModel weatherViewModel, GeoPoint geoPoint) {
        this.viewModel = weatherViewModel;
        this.location = geoPoint;
    }

    @Override
    public void accept(Object value) {
        LocationWeather locationWeather = (LocationWeather) value;
        // The location is recorded only on success, so a failed load keeps the previous location.
        this.viewModel.setLocation(this.location);
        this.viewModel.getWeatherData().setValue(locationWeather.getCurrentCondition());
        this.viewModel.getTodayWeather().setValue(locationWeather.getTodayWeather());
        this.viewModel.getDailyForecast().setValue(locationWeather.getForecast());
        this.viewModel.getMonthlyClimate().setValue(locationWeather.getClimate());
        // Reload the weather for the same location after 30 minutes
        Disposable disposable = Observable.timer(30L, TimeUnit.MINUTES).subscribe(new ReloadTimerConsumer(this));
        // The reload is registered with the view model's disposables, so it is released along with
        // the requests when loadWeather or onCleared clear them.
        this.viewModel.disposables.add(disposable);
    }
}
