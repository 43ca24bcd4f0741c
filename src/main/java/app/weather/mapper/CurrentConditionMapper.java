/*
 * RxJava mapping step that turns a weather response into current weather data by passing its first
 * current-condition entry to WeatherService.currentWeatherData.
 */
package app.weather.mapper;

import com.bririlor.weatherlive.api.wwo.model.WeatherResponse;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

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
            Intrinsics.checkNotNullParameter(response, "response");
            throw null;
        }
        // Kotlin's first throws NoSuchElementException when the current-condition list is empty,
        // which fails this mapping.
        return weatherService.currentWeatherData(
                CollectionsKt.first(response.getData().getCurrentCondition()));
    }
}
