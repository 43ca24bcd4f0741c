package app.location.base;

/**
 * Finds the device's location and reports it to a LocationListener.
 */
public interface LocationProvider {
    void refresh(boolean alwaysUpdate);
}
