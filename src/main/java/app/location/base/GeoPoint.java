/*
 * Serializable place record holding coordinates as BigDecimal plus optional naming, address and
 * time-zone fields. Every constructor ends in the five-argument one, which sets valid to true, so
 * a GeoPoint built with no arguments is a valid point at 0,0. equals and hashCode use only valid,
 * latitude and longitude. Two points with different names but the same coordinates are therefore
 * equal and share a hash.
 */
package app.location.base;

import java.io.Serializable;
import java.math.BigDecimal;

public class GeoPoint implements Serializable {
    public BigDecimal latitude, longitude;

    public boolean valid = false;

    public String name, vicinity;

    public String title, description;
    public String address;
    public String postalCode;
    public String timeZone;

    public int index = -1;

    public String provider;
    public String snippet;

    public int tzOffset = 0;

    public boolean hasTzOffset = false;

    public GeoPoint() {
        this(0, 0);
    }

    public GeoPoint(double latitude, double longitude) {
        this(latitude, longitude, null, null, null);
    }

    public GeoPoint(double latitude, double longitude, String name, String vicinity, String description) {
        // BigDecimal.valueOf goes through Double.toString, so 51.5 is stored as 51.5, not as its
        // exact binary expansion. BigDecimal.equals also compares scale: values from here compare
        // consistently, but a field assigned directly as 1.00 does not equal 1.0.
        this.latitude = BigDecimal.valueOf(latitude);
        this.longitude = BigDecimal.valueOf(longitude);

        this.valid = true;

        this.name = name;
        this.vicinity = vicinity;
        this.description = description;
    }

    public double getLatitude() {
        return latitude.doubleValue();
    }

    /**
     * Changes this point and returns it, so the call can be chained after a constructor.
     * hasTzOffset lets an offset of 0 be told apart from no offset at all.
     */
    public GeoPoint withTzOffset(int offset) {
        this.tzOffset = offset;
        this.hasTzOffset = true;

        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Falls back to name, so the result is null when neither title nor name is set.
     */
    public String getTitle() {
        return (title != null ? title : name);
    }

    public double getLongitude() {
        return longitude.doubleValue();
    }

    public String getPostalCode() {
        return postalCode;
    }

    public int getTzOffset() {
        return tzOffset;
    }

    public boolean hasTzOffset() {
        return hasTzOffset;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null)
            return false;

        // Requires an exact class match, so a subclass instance never equals a GeoPoint even with
        // the same fields.
        if (GeoPoint.class != obj.getClass())
            return false;

        GeoPoint geo = (GeoPoint)obj;
        if (valid != geo.valid) {
            return false;
        }

        // The coordinates are public and can be set to null, so both sides are null-checked before
        // BigDecimal.equals.
        if (latitude == null) {
            if (geo.latitude != null)
                return false;
        } else if (!latitude.equals(geo.latitude))
            return false;
        if (longitude == null) {
            if (geo.longitude != null)
                return false;
        } else if (!longitude.equals(geo.longitude)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. The fields are
        // mixed in from the same fields equals checks, which keeps equal points on equal hashes.
        hashCode = 31 * hashCode + (valid ? 1231 : 1237);
        hashCode = 31 * hashCode + (latitude == null ? 0 : latitude.hashCode());
        hashCode = 31 * hashCode + (longitude == null ? 0 : longitude.hashCode());

        return hashCode;
    }

    @Override
    public String toString() {
        // Example: name Cafe, vicinity Main St, no description, coordinates 51.5 and -0.12, and
        // offset 60 set with no timeZone give "Cafe, Main St (51.5,-0.12), tz:60".
        StringBuilder s = new StringBuilder(name != null ? name : "(unknown)");

        // A vicinity equal to the name is left out so the name is not printed twice.
        if(vicinity != null && !vicinity.equals(name)) {
            s.append(", ");
            s.append(vicinity);
        }

        if(description != null) {
            s.append(", ");
            s.append(description);
        }

        s.append(" (");

        s.append(latitude);
        s.append(",");
        s.append(longitude);

        s.append(")");

        // timeZone wins over the numeric offset when both are present.
        if(timeZone != null) {
            s.append(", tz:");
            s.append(timeZone);
        } else if(hasTzOffset) {
            s.append(", tz:");
            s.append(tzOffset);
        }

        return s.toString();
    }

}
