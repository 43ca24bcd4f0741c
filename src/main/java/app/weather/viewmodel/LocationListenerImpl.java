/*
 * Receives a found device location and turns it into a saved location. It reverse-searches the
 * coordinates through the owning LocationViewModel's WeatherService. The results go to
 * LocationSearchConsumer and any error to LocationSearchErrorConsumer.
 */
package app.weather.viewmodel;

import android.util.Log;

import app.location.base.GeoPoint;
import app.location.base.LocationListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class LocationListenerImpl implements LocationListener
{
    public final LocationViewModel viewModel;

    public LocationListenerImpl(LocationViewModel locationViewModel)
    {
        viewModel = locationViewModel;
    }

    // Location Listener
    public final void onLocationFound(GeoPoint locationCoords)
    {
        String tag = LocationViewModel.companion.getTag();
        // Fails here if the provider reports a null location, before anything is logged or
        // searched.
        Intrinsics.checkExpressionValueIsNotNull(locationCoords, "locationCoords");
        Log.i(tag, (new StringBuilder("Location: ")).append(
                locationCoords.getLatitude()).append(", ").append(
                locationCoords.getLongitude()).toString());
        // The subscription joins the view model's disposables, so clearing the view model also
        // cancels this search. The query is latitude and longitude joined by a comma: 51.5 and
        // -0.1 give "51.5,-0.1".
        CompositeDisposable compositeDisposable = viewModel.disposables;
        // Results replace or append the auto-located entry. Errors are posted to searchErrorLiveData.
        Disposable disposable =
                viewModel.repository.search(locationCoords.getLatitude() + ","
                + locationCoords.getLongitude())
                .subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread())
                .subscribe(
                        new LocationSearchConsumer(this),
                        new LocationSearchErrorConsumer(this));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "repository.getLocations(\u2026                       })");
        compositeDisposable.add(disposable);
    }
}
