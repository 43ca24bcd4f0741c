/*
 * Fills the current-conditions area of the today screen each time a new WeatherData arrives. The
 * icon gets a day or night look from whether it is day at the weather view model's location, and
 * the text is set directly. Temperature and small-width values go through the fragment's
 * withTemperatureScale and withSmallWidthScale, using updaters that capture this weather.
 */
package app.weather.ui;

import android.widget.ImageView;
import android.widget.TextView;

import app.location.base.GeoPoint;
import app.ui.ViewIds;

import androidx.lifecycle.Observer;
import app.location.GeoLocationUtil;
import app.utils.WeatherUtils;

import com.bririlor.weatherlive.model.WeatherData;

import kotlin.jvm.internal.Intrinsics;

public final class NowWeatherObserver<T> implements Observer {

    public final TodayFragment owner;

    public NowWeatherObserver(TodayFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onChanged(Object o) {
        WeatherData weather = (WeatherData) o;
        ImageView stateImageView = (ImageView) owner.findCachedViewById(ViewIds.weatherStateNowImageView);
        Intrinsics.checkNotNullExpressionValue(stateImageView, "weatherStateNowImageView");
        // Null weather throws here, before the location is read.
        Intrinsics.checkNotNullExpressionValue(weather, "weather");
        GeoPoint location = owner.getWeatherViewModel().getLocation();
        // A null location throws, and no part of the area has been updated by then.
        if (location != null) {
            WeatherUtils.setStateIcon(stateImageView, weather, GeoLocationUtil.isDay(location));
            TextView stateTextView = (TextView) owner.findCachedViewById(ViewIds.weatherStateNowTextView);
            Intrinsics.checkNotNullExpressionValue(stateTextView, "weatherStateNowTextView");
            WeatherUtils.setStateText(stateTextView, weather);
            owner.withTemperatureScale(new NowTemperatureUpdater(this, weather));
            owner.withSmallWidthScale(new SmallWidthScaleUpdater(this, weather));
        } else {
            Intrinsics.checkNotNullParameter(null, "location");
            throw null;
        }
    }
}
