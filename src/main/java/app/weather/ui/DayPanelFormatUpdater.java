/*
 * Rebinds a day's sun times in a weather panel each time it is called with a TimeFormat. The
 * panel, location and forecast day are captured at construction; invoke turns the location and the
 * day's date into a Clock through GeoLocationUtil.getDate, then hands location, clock and format
 * to the panel's bindSunTimes.
 */
package app.weather.ui;

import app.location.GeoLocationUtil;
import app.location.base.GeoPoint;
import app.datetime.Clock;

import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.TimeFormat;
import com.bririlor.weatherlive.view.WeatherPanel;

/**
 * Binds the weather panel for the day using the given time format.
 */
public final class DayPanelFormatUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final WeatherPanel panel;
    public final GeoPoint location;
    public final DateWeather weather;

    public DayPanelFormatUpdater(WeatherPanel panel, GeoPoint location, DateWeather weather) {
        super(1);
        this.panel = panel;
        this.location = location;
        this.weather = weather;
    }

    @Override
    public Object invoke(Object timeFormat) {
        TimeFormat secondaryFormat = (TimeFormat) timeFormat;
        if (secondaryFormat != null) {
            WeatherPanel panel = this.panel;
            GeoPoint location = this.location;
            Clock clock = GeoLocationUtil.getDate(location, weather.getDate());
            panel.bindSunTimes(location, clock, secondaryFormat);
            return kotlin.Unit.INSTANCE;
        }
        else {
            // A null format lands here; the intrinsic check throws, so the callback never returns
            // normally for it.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
