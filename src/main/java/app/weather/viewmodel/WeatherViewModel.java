package app.weather.viewmodel;

import b.o.A;
import b.o.r;
import b.w.N;

import app.location.base.GeoPoint;
import app.weather.core.api.remote.WeatherApi;
import app.api.model.Coordinates;
import app.api.model.YesFlag;
import app.weather.mapper.LocationWeatherMapper;
import app.weather.mapper.WeatherService;

import com.bririlor.weatherlive.api.wwo.model.Month;
import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.WeatherData;

import java.util.List;

/**
 * Loads weather for one location and exposes current, today, daily and monthly data plus an error
 * message as observable values.
 */
public final class WeatherViewModel extends A {
    public GeoPoint location;
    public final r<String> errorMessage = new r<>();
    public final d.a.b.a_2 disposables = new d.a.b.a_2();
    public final r<List<DateWeather>> dailyForecast = new r<>();
    public final r<List<Month>> monthlyClimate = new r<>();
    public final WeatherService repository = new WeatherService();
    public final r<DateWeather> todayWeather = new r<>();
    public final r<WeatherData> weatherData = new r<>();

    @Override
    public void b() {
        this.disposables.a();
    }

    public final void loadWeather(GeoPoint geoPoint) {
        // This runs before the new subscription is added, so whatever it does to earlier requests
        // and scheduled reloads never affects the new one.
        this.disposables.a();
        WeatherService repository = this.repository;
        WeatherApi api = repository.api;
        Coordinates coordinates = repository.toCoordinates(geoPoint);
        YesFlag flag = YesFlag.INSTANCE;
        // The response is mapped to a LocationWeather for this geoPoint before it reaches
        // WeatherResultConsumer.
        d.a.i_2 weather = api.getWeather(coordinates, 15, 1, flag, flag)
                .a(new LocationWeatherMapper(repository, geoPoint));
        d.a.b.b_2 disposable = weather.b(d.a.h.b_2.a()).a(d.a.a.a.b_2.a())
                .a(new WeatherResultConsumer(this, geoPoint), new ErrorConsumer(this));
        N.a(this.disposables, disposable);
    }

    public final void setLocation(GeoPoint geoPoint) {
        this.location = geoPoint;
    }

    public final r<List<Month>> getMonthlyClimate() {
        return this.monthlyClimate;
    }

    public final r<WeatherData> getWeatherData() {
        return this.weatherData;
    }

    public final r<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final r<List<DateWeather>> getDailyForecast() {
        return this.dailyForecast;
    }

    public final GeoPoint getLocation() {
        return this.location;
    }

    public final r<DateWeather> getTodayWeather() {
        return this.todayWeather;
    }
}
