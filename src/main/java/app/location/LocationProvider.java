package app.location;

import android.content.Context;
import android.location.Location;

import app.location.base.GeoPoint;
import app.location.base.LocationBase;

import c.b.b.a.h.d_2;

import com.google.android.gms.location.LocationRequest;

public class LocationProvider extends LocationBase {
    public GeoPoint lastLocation;
    public boolean requesting = false;
    public c.b.b.a.h.a_2 client;
    public LocationRequest request;
    public c.b.b.a.h.b_2 callback;

    public LocationProvider(Context context) {
        client = d_2.a(context);

        request = new LocationRequest();
        request.b(3000);
        request.a(1000);
        request.e(104);

        callback = new LocationUpdateCallback(this);
    }

    public final GeoPoint toGeoPoint(Location location) {
        return new GeoPoint(location.getLatitude(), location.getLongitude());
    }

}
