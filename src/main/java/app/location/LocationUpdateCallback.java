/*
 * Handles fused location results for a LocationProvider. It takes the last location in each batch
 * as the newest, caches and reports it, then ends the request so that each refresh yields one fix.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public class LocationUpdateCallback extends LocationCallback {
    public final LocationProvider owner;

    public LocationUpdateCallback(LocationProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        // An empty batch yields null instead of an index error.
        Location location = result.getLocations().isEmpty() ? null : result.getLocations().get(result.getLocations().size()-1);
        // A result without a fix leaves the request running for the next one.
        if (location == null) {
            return;
        }

        owner.lastLocation = owner.toGeoPoint(location);

        owner.notifyLocation(owner.lastLocation);

        // Only a request started by refresh is removed. Clearing requesting lets the next refresh
        // start a new request; without it, refresh would never request again.
        if(owner.requesting) {
            owner.client.removeLocationUpdates(owner.callback);

            owner.requesting = false;
        }
    }

}
