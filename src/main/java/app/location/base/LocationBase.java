/*
 * Gives location providers a refresh entry point and a single listener. refresh casts this to
 * app.location.LocationProvider, so it only works on that subclass, and it reads and sets that
 * subclass's fields directly. notifyLocation is the path the update callback uses to report new
 * fixes.
 */
package app.location.base;

import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

abstract public class LocationBase implements LocationProvider {
    public LocationListener listener;

    public void refresh(boolean alwaysUpdate) {
        app.location.LocationProvider instance = (app.location.LocationProvider)this;

        // A cached fix is reused unless alwaysUpdate is set, and a running request is never
        // doubled. For example, with lastLocation set and alwaysUpdate false, no request is made,
        // but the cache is still reported below.
        if ((instance.lastLocation == null || alwaysUpdate) && !instance.requesting) {
            // Either fine or coarse permission is enough. With neither, nothing is requested and
            // no error is raised.
            if ((ContextCompat.checkSelfPermission(
                    instance.client.getApplicationContext(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(
                    instance.client.getApplicationContext(),
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED)
            ) {
                instance.requesting = true;
                // Results arrive on the main looper, so LocationUpdateCallback and the listener
                // run on the main thread.
                instance.client.requestLocationUpdates(instance.request, instance.callback, Looper.getMainLooper());
            }
        }

        // Reports the cached fix right away. With alwaysUpdate, the listener can get the old fix
        // now and the new one later through notifyLocation.
        if (instance.lastLocation != null && listener != null) {
            listener.onLocationFound(instance.lastLocation);
        }
    }

    public void notifyLocation(GeoPoint geoPoint) {
        // With no listener the fix is dropped here, though the callback has already cached it in
        // lastLocation.
        if (listener != null) {
            listener.onLocationFound(geoPoint);
        }
    }
}
