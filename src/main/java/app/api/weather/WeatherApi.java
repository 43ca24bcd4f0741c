/*
 * Retrofit service declarations for a JSON weather service. Each call returns a Single that emits
 * one parsed response or an error. Fixed query values sit in the relative path, and the annotated
 * arguments are appended after them as their toString text.
 */
package app.api.weather;

import app.api.model.Coordinates;
import app.api.model.Flag;

import com.bririlor.weatherlive.api.wwo.model.SearchResponse;
import com.bririlor.weatherlive.api.wwo.model.WeatherResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi {

    /**
     * Only q varies in this call; every other query value is fixed in the path.
     */
    @GET("weather.ashx?format=json&show_comments=no&mca=no&cc=yes&fx=no")
    Single<WeatherResponse> getWeather(
        @Query(value = "q", encoded = false)
            Coordinates coordinates
    );

    /**
     * cc and mca take Flag values and send their text, so YesFlag.YES sends yes.
     */
    @GET("weather.ashx?format=json&show_comments=no&fx24=yes")
    Single<WeatherResponse> getWeatherForDays(
        @Query(value = "q", encoded = false)
            Coordinates coordinates,
        @Query("num_of_days")
            int numDays,
        @Query("tp")
            int accuracy,
        @Query("cc")
            Flag includeCurrentConditions,
        @Query("mca")
           Flag includeMonthlyAverages
    );

    @GET("past-weather.ashx?format=json")
    Single<WeatherResponse> getPastWeather(
        @Query(value = "q", encoded = false)
            Coordinates coordinates,
        @Query("date")
            String date,
        @Query("tp")
            int accuracy
    );

    /**
     * query and num_of_results are the only values added to the fixed path.
     */
    @GET("search.ashx?format=json&timezone=yes")
    Single<SearchResponse> searchLocations(
        @Query(value = "query", encoded = false)
            String query,
        @Query(value = "num_of_results", encoded = false)
            int maxResults
    );
}
