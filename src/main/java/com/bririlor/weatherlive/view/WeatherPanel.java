/*
 * Compound panel that inflates a fixed weather layout into itself and fills its text and image
 * children from weather models. Each bind method fetches its children through findCachedView,
 * which memoizes findViewById results in a lazily created map keyed by view id, then formats
 * values with the scale or format object the caller passes in. The bind methods write to separate
 * views, so callers may invoke any subset in any order once construction, which does the
 * inflation, has finished.
 */
package com.bririlor.weatherlive.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.astro.sun.SunCalculator;
import app.location.base.GeoPoint;
import app.datetime.Clock;
import app.ui.ViewIds;

import app.location.GeoLocationUtil;
import app.utils.WeatherUtils;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.PressureScale;
import com.bririlor.weatherlive.model.SmallWidthScale;
import com.bririlor.weatherlive.model.SpeedScale;
import com.bririlor.weatherlive.model.TemperatureScale;
import com.bririlor.weatherlive.model.TimeFormat;
import com.bririlor.weatherlive.model.WeatherData;

import java.util.HashMap;

public final class WeatherPanel extends ConstraintLayout {
    /**
     * Created on first lookup; raw map from boxed view id to the found View.
     */
    public HashMap viewCache;

    public final void bindWind(WeatherData weather, SpeedScale speedScale) {
        TextView view = (TextView)findCachedView(ViewIds.windSpeedTextView);
        int windSpeed = weather.getWindSpeed();
        Resources resources = getResources();
        // The speed scale turns the integer wind speed into display text, using resources for unit
        // strings.
        view.setText(speedScale.getDisplayValue(windSpeed, resources));
        ImageView imgView = (ImageView)findCachedView(ViewIds.imageViewWind);
        // The wind icon is rotated according to the direction value by WeatherUtils.
        WeatherUtils.rotateWindIcon(imgView, weather.getWindDirection());
    }

    public final void bindPressure(WeatherData weather, PressureScale pressureScale) {
        TextView view = (TextView)findCachedView(ViewIds.pressureTextView);
        int pressure = weather.getPressure();
        Resources resources = getResources();
        view.setText(pressureScale.getDisplayValue(pressure, resources));
    }

    public final void bindPrecipitation(WeatherData weather, SmallWidthScale smallWidthScale) {
        TextView view = (TextView)findCachedView(ViewIds.precipitationTextView);
        float precipitation = weather.getPrecipitation();
        Resources resources = getResources();
        view.setText(smallWidthScale.getDisplayValue(precipitation, resources));
    }

    public final void bindTemperatures(DateWeather dateWeather, TemperatureScale temperatureScale) {
        TextView view = (TextView)findCachedView(ViewIds.minTemperatureTextView);
        view.setText(temperatureScale.getDisplayValueWithDegree(dateWeather.getMinTemperature()));
        TextView textView = (TextView)findCachedView(ViewIds.maxTemperatureTextView);
        textView.setText(temperatureScale.getDisplayValueWithDegree(dateWeather.getMaxTemperature()));
    }

    public final void bindSunTimes(GeoPoint location, Clock date, TimeFormat timeFormat) {
        // One calculator built for the location supplies both times for the given date.
        SunCalculator sunTimes = GeoLocationUtil.getSunCalculator(location);
        Clock sunrise = sunTimes.getSunrise(date);
        Clock sunset = sunTimes.getSunset(date);

        TextView view = (TextView)findCachedView(ViewIds.sunriseTextView);
        view.setText(timeFormat.getDisplayValue(sunrise, "-"));
        TextView textView = (TextView)findCachedView(ViewIds.sunsetTextView);
        textView.setText(timeFormat.getDisplayValue(sunset, "-"));
    }

    public final void bindCurrentWeather(WeatherData data) {
        ImageView stateImageView = (ImageView)findCachedView(ViewIds.stateImageView);
        WeatherUtils.setStateIcon(stateImageView, data, true);

        TextView stateTextView = (TextView)findCachedView(ViewIds.stateTextView);
        WeatherUtils.setStateText(stateTextView, data);

        TextView humidityTextView = (TextView)findCachedView(ViewIds.humidityTextView);
        // The humidity value is inserted as the argument of the humidity_value format string.
        humidityTextView.setText(getResources().getString(R.string.humidity_value, data.getHumidity()));
    }

    /**
     * A miss, including an id absent from the layout whose lookup returned null, falls through to
     * findViewById again on later calls, because a stored null is indistinguishable from no entry.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The int id is autoboxed to an Integer key for both get and put.
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public WeatherPanel(Context context, AttributeSet attributeSet, int defaultStyle) {
        super(context, attributeSet, defaultStyle);
        // Inflating with this as root attaches the layout's views as children, which
        // findCachedView later searches.
        ViewGroup.inflate(context, R.layout.view_weather_panel, this);
    }

    public WeatherPanel(Context context) {
        // Chains with default style 0 through the three-argument constructor, so every constructor
        // inflates the layout.
        this(context, null);
    }

    public WeatherPanel(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
