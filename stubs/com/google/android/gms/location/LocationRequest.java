package com.google.android.gms.location;

/**
 * Stand-in for the fused location API's request (see LocationServices); the stand-in client
 * answers every request at once, so the settings are only kept.
 */
public final class LocationRequest {
    public static final int PRIORITY_LOW_POWER = 104;

    private long interval;
    private long fastestInterval;
    private int priority;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
