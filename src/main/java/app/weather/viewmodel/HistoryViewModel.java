/*
 * Loads weather for a past date at a location and publishes it to LiveData observers.
 * loadPastWeather zips two past-weather requests for the same date through DateWeatherZipper, runs
 * them on the io scheduler and delivers on the main thread. Success goes to PastWeatherConsumer,
 * which stores the location and posts the weather, and errors go to PastWeatherErrorConsumer,
 * which posts the message. Every subscription is kept in disposables, which onCleared clears.
 */
package app.weather.viewmodel;

import app.datetime.ApiDate;
import app.datetime.Clock;
import app.location.base.GeoPoint;
import app.weather.mapper.DateWeatherZipper;
import app.weather.mapper.WeatherService;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bririlor.weatherlive.model.DateWeather;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel with historical weather info.
 */
public final class HistoryViewModel extends ViewModel
{
    /**
     * Each instance owns its own WeatherService; loadPastWeather reads its api and toCoordinates.
     */
    public final WeatherService repository = new WeatherService();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public GeoPoint location;
    /**
     * Within this class only setDate writes here; loading weather does not change it.
     */
    public final MutableLiveData<Clock> dateLiveData = new MutableLiveData<>();
    public final MutableLiveData<DateWeather> weatherLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public final void loadPastWeather(GeoPoint location, Clock date) {
        if (location != null) {
            if (date != null) {
                // Both requests send this same date string; zipWith passes the result of the call
                // with 1 as the zipper's first, hourly argument and the call with 24 as its
                // second.
                String formattedDate = ApiDate.format(date);
                // One request per hour and one per day for the same date, combined into one result
                Single pastWeather = repository.api.getPastWeather(repository.toCoordinates(location), formattedDate, 1)
                        .zipWith(repository.api.getPastWeather(repository.toCoordinates(location), formattedDate, 24),
                                new DateWeatherZipper(repository));
                // zipWith emits only after both requests succeed; if either fails, the error
                // consumer receives it and no weather is posted.
                Disposable disposable = pastWeather.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new PastWeatherConsumer(this,
                                location), new PastWeatherErrorConsumer(this));
                // Kept so onCleared can dispose it if the view model is cleared before the reply
                // arrives.
                disposables.add(disposable);

            } else {
                Intrinsics.checkNotNullParameter(date, "date");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(location, "location");
            throw null;
        }
    }

    /**
     * Requires all three arguments non-null; stores the location and publishes the weather
     * directly, so it must be called on the main thread.
     */
    public final void postWeather(DateWeather weather, Clock date,
                                  GeoPoint location) {
        if (weather != null) {
            if (date != null) {
                if (location != null) {
                    this.location = location;
                    getWeatherLiveData().setValue(weather);

                } else {
                    Intrinsics.checkNotNullParameter(location, "location");
                    throw null;
                }
            } else {
                Intrinsics.checkNotNullParameter(date, "date");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(weather, "dateWeather");
            throw null;
        }
    }

    public final void setLocation(GeoPoint location) {
        if (location != null) {
            this.location = location;

        } else {
            Intrinsics.checkNotNullParameter(location, "<set-?>");
            throw null;
        }
    }

    public final void setDate(Clock date)
    {
        if (date != null)
            getDateLiveData().setValue(date);
        else
        {
            Intrinsics.checkNotNullParameter(date, "date");
            throw null;
        }
    }

    /**
     * Throws an uninitialized-property exception until setLocation, postWeather or a successful
     * load has stored a location.
     */
    public final GeoPoint getLocation() {
        GeoPoint geoPoint = this.location;
        if (geoPoint != null) {
            return geoPoint;
        }
        Intrinsics.throwUninitializedPropertyAccessException("location");
        throw null;
    }

    public final MutableLiveData<Clock> getDateLiveData() {
        return dateLiveData;
    }

    public final MutableLiveData<DateWeather> getWeatherLiveData() {
        return weatherLiveData;
    }

    public final MutableLiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    @Override
    public void onCleared() {
        // clear disposes pending requests, so no consumer posts to this view model after it is
        // cleared, and the container stays reusable.
        disposables.clear();
    }
}
