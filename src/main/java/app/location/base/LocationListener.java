package app.location.base;

/**
 * Receives the location that a LocationProvider found.
 */
public interface LocationListener {
    void onLocationFound(GeoPoint geoPoint);
}
