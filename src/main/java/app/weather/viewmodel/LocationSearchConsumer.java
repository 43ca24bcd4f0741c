/*
 * Handles a successful reverse search for the device location. It stores the first result as the
 * auto-located entry, then saves through the view model, which republishes the list and writes it
 * to preferences.
 */
package app.weather.viewmodel;

import app.location.base.GeoPoint;
import app.locations.LocationList;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LocationSearchConsumer<T> implements Consumer
{
    public final LocationListenerImpl listener;

    public LocationSearchConsumer(LocationListenerImpl locationListenerImpl)
    {
        listener = locationListenerImpl;
    }

    @Override
    public void accept(Object o)
    {
        List list = (List) o;
        LocationList locationSettings =
                listener.viewModel.locationSettings;
        if (locationSettings != null) {
            // An empty result list makes get(0) throw, so nothing is stored.
            GeoPoint geoPoint = (GeoPoint) list.get(0);
            int autolocatedIndex =
                    locationSettings.autolocatedIndex;
            // Replaces the auto-located entry, or appends one if there is none yet
            if (autolocatedIndex >= 0) {
                locationSettings.locations
                        .set(autolocatedIndex, geoPoint).equals(geoPoint);
            } else {
                locationSettings.addAndTrim(geoPoint);
                // Points the auto-located index at the last position after adding, so later found
                // locations replace this entry instead of appending another.
                locationSettings.autolocatedIndex = locationSettings.locations.size() - 1;
            }
            listener.viewModel.saveLocations();
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("locationSettings");
            throw null;
        }

    }
}
