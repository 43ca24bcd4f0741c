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
     * throws. The order is kept: response1's day is passed first.
     */
    public DateWeather apply(
            WeatherResponse response1,
            WeatherResponse response2)
    {
        if (response1 == null) {
            Intrinsics.checkNotNullParameter(response1, "response1");
            throw null;
        }
        if (response2 == null) {
            Intrinsics.checkNotNullParameter(response2, "response2");
            throw null;
        }
        return weatherService.buildDateWeather(
                (com.bririlor.weatherlive.api.wwo.model.DateWeather) response1.getData().getWeather().get(0),
                (com.bririlor.weatherlive.api.wwo.model.DateWeather) response2.getData().getWeather().get(0));
    }
}
