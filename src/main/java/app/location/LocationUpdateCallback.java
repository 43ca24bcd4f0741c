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
        Location location = result.getLocations().isEmpty() ? null : result.getLocations().get(result.getLocations().size()-1);

        owner.lastLocation = owner.toGeoPoint(location);

        owner.notifyLocation(owner.lastLocation);

        if(owner.requesting) {
            owner.client.removeLocationUpdates(owner.callback);

            owner.requesting = false;
        }
    }

}
