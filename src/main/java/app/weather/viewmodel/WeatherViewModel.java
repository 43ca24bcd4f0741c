/*
 * Loads weather for a location and exposes the current condition, today's weather, the daily
 * forecast, monthly climate and error text as LiveData. loadWeather fetches through
 * WeatherService's API on a background thread. WeatherResultConsumer then fills the LiveData and
 * schedules a reload in 30 minutes, while ErrorConsumer reports failures. All subscriptions share
 * one CompositeDisposable, which each loadWeather call and onCleared empty.
 */
package app.weather.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.location.base.GeoPoint;
import app.api.weather.WeatherApi;
import app.api.model.Coordinates;
import app.api.model.YesFlag;
import app.weather.mapper.LocationWeatherMapper;
import app.weather.mapper.WeatherService;

import com.bririlor.weatherlive.api.wwo.model.Month;
import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.WeatherData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class WeatherViewModel extends ViewModel {
    /**
     * Set only after a successful load, so it names the location whose data the LiveData fields
     * show, which may differ from the latest requested one.
     */
    public GeoPoint location;
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<List<DateWeather>> dailyForecast = new MutableLiveData<>();
    public final MutableLiveData<List<Month>> monthlyClimate = new MutableLiveData<>();
    public final WeatherService repository = new WeatherService();
    public final MutableLiveData<DateWeather> todayWeather = new MutableLiveData<>();
    public final MutableLiveData<WeatherData> weatherData = new MutableLiveData<>();

    @Override
    public void onCleared() {
        this.disposables.clear();
    }

    public final void loadWeather(GeoPoint geoPoint) {
        // Clearing first cancels any in-flight request and any pending 30-minute reload, so only
        // the latest location's request and timer stay active.
        this.disposables.clear();
        WeatherApi api = repository.api;
        Coordinates coordinates = repository.toCoordinates(geoPoint);
        YesFlag flag = YesFlag.YES;
        // Requests 15 days for the point, passing YES for both flags, and LocationWeatherMapper
        // turns the response into a LocationWeather.
        Single weather = api.getWeatherForDays(coordinates, 15, 1, flag, flag)
                .map(new LocationWeatherMapper(repository, geoPoint));
        // Network work runs on the io scheduler and results arrive on the main thread, where the
        // consumers' LiveData setValue calls are allowed.
        Disposable disposable = weather.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeatherResultConsumer(this, geoPoint), new ErrorConsumer(this));
        this.disposables.add(disposable);
    }

    public final void setLocation(GeoPoint geoPoint) {
        this.location = geoPoint;
    }

    public final MutableLiveData<List<Month>> getMonthlyClimate() {
        return this.monthlyClimate;
    }

    public final MutableLiveData<WeatherData> getWeatherData() {
        return this.weatherData;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final MutableLiveData<List<DateWeather>> getDailyForecast() {
        return this.dailyForecast;
    }

    public final GeoPoint getLocation() {
        return this.location;
    }

    public final MutableLiveData<DateWeather> getTodayWeather() {
        return this.todayWeather;
    }
}
