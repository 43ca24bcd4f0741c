package app.astro.sun;

import app.datetime.CalendarClock;
import app.datetime.Clock;
import app.location.base.GeoPoint;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Sunrise and sunset at a place (the sunrise equation, zenith 90.833 degrees), as clocks in the
 * place's zone on the given day; null when the sun does not rise or set that day.
 */
public final class SunCalculator {
    private static final double ZENITH = 90.833;

    private final double latitude;
    private final double longitude;
    private final TimeZone zone;

    public SunCalculator(GeoPoint location, TimeZone zone) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.zone = zone;
    }

    public Clock getSunrise(Clock date) {
        return compute(date, true);
    }

    public Clock getSunset(Clock date) {
        return compute(date, false);
    }

    /** The day's UT hour of sunrise or sunset, or NaN when the sun stays up or down all day. */
    private double utHour(int dayOfYear, boolean rising) {
        double lngHour = longitude / 15;
        double t = dayOfYear + ((rising ? 6 : 18) - lngHour) / 24;
        double m = 0.9856 * t - 3.289;
        double l = normalize(m + 1.916 * sin(m) + 0.020 * sin(2 * m) + 282.634, 360);
        double ra = normalize(Math.toDegrees(Math.atan(0.91764 * Math.tan(Math.toRadians(l)))), 360);
        ra = (ra + Math.floor(l / 90) * 90 - Math.floor(ra / 90) * 90) / 15;
        double sinDec = 0.39782 * sin(l);
        double cosDec = Math.cos(Math.asin(sinDec));
        double cosH = (Math.cos(Math.toRadians(ZENITH)) - sinDec * sin(latitude)) / (cosDec * Math.cos(Math.toRadians(latitude)));
        if (cosH > 1 || cosH < -1) {
            return Double.NaN;
        }
        double h = Math.toDegrees(Math.acos(cosH));
        h = (rising ? 360 - h : h) / 15;
        return normalize(h + ra - 0.06571 * t - 6.622 - lngHour, 24);
    }

    private Clock compute(Clock date, boolean rising) {
        Calendar day = (Calendar) ((CalendarClock) date).calendar.clone();
        day.setTimeZone(zone);
        double hour = utHour(day.get(Calendar.DAY_OF_YEAR), rising);
        if (Double.isNaN(hour)) {
            return null;
        }
        Calendar result = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        result.clear();
        result.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        result.add(Calendar.SECOND, (int) Math.round(hour * 3600));
        result.setTimeZone(zone);
        // The UT hour may fall on the day before or after the place's day.
        int shift = Integer.compare(day.get(Calendar.DAY_OF_YEAR) + 1000 * day.get(Calendar.YEAR),
            result.get(Calendar.DAY_OF_YEAR) + 1000 * result.get(Calendar.YEAR));
        result.add(Calendar.DAY_OF_MONTH, shift);
        return new CalendarClock(result);
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double normalize(double value, double range) {
        return ((value % range) + range) % range;
    }
}
