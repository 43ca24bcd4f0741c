package app.weather.ui;

import app.location.base.GeoPoint;

import androidx.lifecycle.Observer;
import app.datetime.ApiDate;
import app.location.GeoLocationUtil;

import com.bririlor.weatherlive.model.DateWeather;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HourlyForecastObserver<T> implements Observer {
    public HourlyForecastObserver(TodayFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List forecast = (List) o;
        TodayFragment fragment = owner;
        GeoPoint location = fragment.getWeatherViewModel().getLocation();
        Intrinsics.checkNotNullExpressionValue(forecast, "forecast");
        // The UV index gets the whole forecast. The hourly rows get only the entry that ApiDate.findDay picks,
        // or null when it finds none.
        TodayFragment.showUvIndex(fragment, location, forecast);
        DateWeather today = ApiDate.findDay(forecast, GeoLocationUtil.getCurrentDate(location));
        TodayFragment.showHourly(fragment, location, today != null ? today.getHourly() : null);
    }

    public final TodayFragment owner;
}
