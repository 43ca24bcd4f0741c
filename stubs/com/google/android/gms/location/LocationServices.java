package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for Google Play services' fused location API (play-services-location needs Google Play
 * services at run time, which no machine here has): the client answers from
 * android.location.LocationManager's last known location.
 */
public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
