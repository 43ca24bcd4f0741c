/*
 * Holds a latitude and longitude pair and narrows each double to a float when it is built.
 * toString joins the two two-decimal values with a comma and no space, so (51.5074, -0.1278)
 * becomes "51.51,-0.13". Two pairs are equal when both parts are equal, and the hash is 31 times
 * the latitude hash plus the longitude hash.
 */
package app.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class Coordinates {

    public final Coordinate latitude;
    public final Coordinate longitude;

    public Coordinates(
        double latitude,
        double longitude
    ) {
        super();
        this.latitude = new Coordinate((float)latitude);
        this.longitude = new Coordinate((float)longitude);
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Coordinates) {
                Coordinates other = (Coordinates) obj;
                return
                    Intrinsics.areEqual(this.latitude, other.latitude) && Intrinsics.areEqual(this.longitude, other.longitude);
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        Coordinate lat = this.latitude;
        int result = (lat != null ? lat.hashCode() : 0) * 31;
        Coordinate lon = this.longitude;
        return result + (lon != null ? lon.hashCode() : 0);
    }
}
