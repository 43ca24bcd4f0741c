package app.weather.viewmodel;

import android.util.Log;

import app.location.base.GeoPoint;
import app.location.base.LocationListener;

import b.w.N;

import io.reactivex.disposables.Disposable;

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
        Intrinsics.checkExpressionValueIsNotNull(locationCoords, "locationCoords");
        Log.i(tag, (new StringBuilder("Location: ")).append(
                locationCoords.getLatitude()).append(", ").append(
                locationCoords.getLongitude()).toString());
        d.a.b.a_2 compositeDisposable = viewModel.disposables;
        // Results replace or append the auto-located entry. Errors are posted to queryLiveData.
        Disposable obj =
                viewModel.repository.search(locationCoords.getLatitude() + ","
                + locationCoords.getLongitude())
                .b(d.a.h.b_2.a()).a(
                        d.a.a.a.b_2.a())
                .a(
                        new LocationSearchConsumer(this),
                        new LocationSearchErrorConsumer(this));
        Intrinsics.checkExpressionValueIsNotNull(obj, "repository.getLocations(\u2026                       })");
        N.a(compositeDisposable, obj);
    }
}
