package app.weather.mapper;

import com.bririlor.weatherlive.api.wwo.model.WeatherResponse;

import d.a.d.Function;

import e.d.b.Intrinsics;

/**
 * Maps a weather response to current weather data by passing the response's current condition to
 * the service's converter.
 */
public final class CurrentConditionMapper<T, R> implements Function<T,R>
{
    public final WeatherService weatherService;

    public CurrentConditionMapper(WeatherService weatherService)
    {
        super();
        this.weatherService = weatherService;
    }

    @Override
    public Object apply(Object o)
    {
        WeatherResponse response = (WeatherResponse) o;
        if (response == null) {
            Intrinsics.throwParameterIsNullException("response");
            throw null;
        }
        return WeatherService.toWeatherData(weatherService,
                e.a.b_2.a(response.getData().getCurrentCondition()));
    }
}
