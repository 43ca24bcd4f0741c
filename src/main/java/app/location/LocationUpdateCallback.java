package app.location;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

public class LocationUpdateCallback extends c.b.b.a.h.b_2 {
    public final LocationProvider owner;

    public LocationUpdateCallback(LocationProvider owner) {
        this.owner = owner;
    }

    @Override
    public void a(LocationResult result) {
        Location location = result.b_4.isEmpty() ? null : result.b_4.get(result.b_4.size()-1);

        owner.lastLocation = owner.toGeoPoint(location);

        owner.notifyLocation(owner.lastLocation);

        if(owner.requesting) {
            owner.client.a(owner.callback);

            owner.requesting = false;
        }
    }

}
