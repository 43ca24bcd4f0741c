package app.weather.mapper;

import com.bririlor.weatherlive.api.wwo.model.WeatherResponse;
import com.bririlor.weatherlive.model.DateWeather;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Combines the first date weather of two past weather responses into one.
 */
public final class DateWeatherZipper<T1,T2,R> implements BiFunction<WeatherResponse,WeatherResponse,DateWeather>
{
    public final WeatherService weatherService;

    public DateWeatherZipper(WeatherService weatherService)
    {
        super();
        this.weatherService = weatherService;
    }

    /**
     * Uses the first day of each response, so each response must hold at least one day or get(0)
     * throws. The order is kept: the hourly response's day is passed first.
     */
    public DateWeather apply(
            WeatherResponse hourlyResponse,
            WeatherResponse dailyResponse)
    {
        if (hourlyResponse == null) {
            Intrinsics.checkNotNullParameter(hourlyResponse, "hourlyResponse");
            throw null;
        }
        if (dailyResponse == null) {
            Intrinsics.checkNotNullParameter(dailyResponse, "dailyResponse");
            throw null;
        }
        return weatherService.buildDateWeather(
                hourlyResponse.getData().getWeather().get(0),
                dailyResponse.getData().getWeather().get(0));
    }
}
