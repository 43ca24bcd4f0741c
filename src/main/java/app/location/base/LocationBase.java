package app.location.base;

import android.os.Looper;

abstract public class LocationBase implements LocationProvider {
    public LocationListener listener;

    public void refresh(boolean alwaysUpdate) {
        app.location.LocationProvider instance = (app.location.LocationProvider)this;

        if ((instance.lastLocation == null || alwaysUpdate) && !instance.requesting) {
            if ((b.i.b.a_2.a(
                    instance.client.a,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == 0)
                || (b.i.b.a_2.a(
                    instance.client.a,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) == 0)
            ) {
                instance.requesting = true;
                instance.client.a(instance.request, instance.callback, Looper.getMainLooper());
            }
        }

        if (instance.lastLocation != null && listener != null) {
            listener.onLocationFound(instance.lastLocation);
        }
    }

    public void notifyLocation(GeoPoint geoPoint) {
        if (listener != null) {
            listener.onLocationFound(geoPoint);
        }
    }
}
