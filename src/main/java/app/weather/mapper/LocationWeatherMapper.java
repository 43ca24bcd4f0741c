/*
 * Maps one weather response for a fixed location into a LocationWeather. It takes current data
 * from the first current condition and converts every forecast day through WeatherService. It adds
 * the day that ApiDate.findDay picks for the location's current clock, and the monthly climate
 * entries. The WeatherService and GeoPoint are supplied at construction and only read afterwards.
 */
package app.weather.mapper;

import app.datetime.ApiDate;
import app.datetime.Clock;
import app.datetime.ClockFactory;
import app.location.GeoLocationUtil;
import app.location.base.GeoPoint;

import com.bririlor.weatherlive.api.wwo.model.Climate;
import com.bririlor.weatherlive.api.wwo.model.CurrentCondition;
import com.bririlor.weatherlive.api.wwo.model.WeatherResponse;
import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.LocationWeather;
import com.bririlor.weatherlive.model.WeatherData;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LocationWeatherMapper<T, R> implements Function<T,R>
{
    public final GeoPoint location;
    public final WeatherService weatherService;

    public LocationWeatherMapper(WeatherService weatherService, GeoPoint geoPoint)
    {
        super();
        this.weatherService = weatherService;
        location = geoPoint;
    }

    @Override
    public Object apply(Object o)
    {
        WeatherResponse response = (WeatherResponse) o;
        if (response == null) {
            Intrinsics.checkNotNullParameter(response, "response");
            throw null;
        }
        // An empty current-condition list throws NoSuchElementException here, before any day is
        // built.
        CurrentCondition currentCondition =
                CollectionsKt.first(response.getData().getCurrentCondition());

        Iterable weather = response.getData().getWeather();
        // Pre-sizes the list with the collection size, or 10 when the Iterable is not a
        // Collection.
        Collection dateWeatherList = new ArrayList(
                CollectionsKt.collectionSizeOrDefault(weather, 10));
        for (Object dateWeather : weather) {
            // Each day is built with null as the second argument, unlike DateWeatherZipper, which
            // pairs days from two responses.
            dateWeatherList.add(weatherService.buildDateWeather(
                    (com.bririlor.weatherlive.api.wwo.model.DateWeather) dateWeather, null));
        }
        WeatherData weatherData =
                weatherService.currentWeatherData(currentCondition);
        // The clock comes from the location and the shared ClockFactory instance; a null result
        // fails the next check.
        Clock currentDate = GeoLocationUtil
                .getCurrentDate(location, ClockFactory.getInstance());
        Intrinsics.checkExpressionValueIsNotNull(currentDate,
                "GeoLocationUtil.getCurre\u2026avaCalendarFactory.get())");
        List months;
        DateWeather currentWeather = ApiDate
                .findDay(
                        (List)dateWeatherList,
                        currentDate);
        // Months stay null when the climate list is null or its first entry is null; an empty list
        // makes get(0) throw.
        List<Climate> climate = response.getData().getClimate();
        if (climate != null) {
            Climate firstClimate = climate.get(0);
            if (firstClimate != null) {
                months = firstClimate.getMonth();
            } else {
                months = null;
            }
        } else {
            months = null;
        }
        return new LocationWeather(
                weatherData, // current
                currentWeather,
                (List)dateWeatherList,
                months);
    }
}
