/*
 * Supplies one-shot fused location fixes. The constructor gets a fused client, a low-power request
 * for updates every 3000 ms but no faster than every 1000 ms, and a LocationUpdateCallback bound
 * to this provider. LocationBase.refresh starts the updates and sets requesting. The callback then
 * stores the newest fix in lastLocation, notifies the listener and stops the updates again.
 */
package app.location;

import android.content.Context;
import android.location.Location;

import app.location.base.GeoPoint;
import app.location.base.LocationBase;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class LocationProvider extends LocationBase {
    public GeoPoint lastLocation;
    public boolean requesting = false;
    public FusedLocationProviderClient client;
    public LocationRequest request;
    public LocationCallback callback;

    public LocationProvider(Context context) {
        client = LocationServices.getFusedLocationProviderClient(context);

        request = new LocationRequest();
        request.setInterval(3000);
        request.setFastestInterval(1000);
        request.setPriority(LocationRequest.PRIORITY_LOW_POWER);

        callback = new LocationUpdateCallback(this);
    }

    /**
     * Keeps only latitude and longitude; other Location data such as accuracy and time is dropped.
     */
    public final GeoPoint toGeoPoint(Location location) {
        return new GeoPoint(location.getLatitude(), location.getLongitude());
    }

}
