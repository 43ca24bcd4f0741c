package app.weather.viewmodel;

import b.w.N;

import app.location.base.GeoPoint;

import com.bririlor.weatherlive.model.LocationWeather;

import java.util.concurrent.TimeUnit;

public final class WeatherResultConsumer<T> implements d.a.d.c_2 {
    public final GeoPoint $location;
    public final WeatherViewModel viewModel;

    public WeatherResultConsumer(WeatherViewModel weatherViewModel, GeoPoint geoPoint) {
        this.viewModel = weatherViewModel;
        this.$location = geoPoint;
    }

    @Override
    public void accept(Object value) {
        LocationWeather locationWeather = (LocationWeather) value;
        // The location is recorded only on success, so a failed load keeps the previous location.
        this.viewModel.setLocation(this.$location);
        this.viewModel.getWeatherData().b(locationWeather.getCurrentCondition());
        this.viewModel.getTodayWeather().b(locationWeather.getTodayWeather());
        this.viewModel.getDailyForecast().b(locationWeather.getForecast());
        this.viewModel.getMonthlyClimate().b(locationWeather.getClimate());
        // Reload the weather for the same location after 30 minutes
        d.a.b.b_2 disposable = d.a.e_2.a(30L, TimeUnit.MINUTES).a(new ReloadTimerConsumer(this));
        // The reload is registered with the view model's disposables, so it is released along with
        // the requests when loadWeather or b() act on them.
        N.a(this.viewModel.disposables, disposable);
    }
}
