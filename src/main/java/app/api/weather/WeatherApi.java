package app.api.weather;

import app.api.model.Coordinates;
import app.api.model.Flag;

import com.bririlor.weatherlive.api.wwo.model.SearchResponse;
import com.bririlor.weatherlive.api.wwo.model.WeatherResponse;

import d.a.i_2;

import j.c.d_2;
import j.c.p;

public interface WeatherApi {

    /**
     * Current conditions only: cc=yes, with forecast (fx) and monthly averages (mca) off.
     * Coordinates is sent through its toString, so "q" becomes "lat,lon" with two decimals each.
     */
    @d_2("weather.ashx?format=json&show_comments=no&mca=no&cc=yes&fx=no")
    i_2<WeatherResponse> getWeather(
        @p(value = "q", encoded = false)
            Coordinates coordinates
    );

    /**
     * fx24=yes is fixed here. Day count, tp, cc and mca vary per call, and each Flag is sent as
     * its toString text.
     */
    @d_2("weather.ashx?format=json&show_comments=no&fx24=yes")
    i_2<WeatherResponse> getWeatherForDays(
        @p(value = "q", encoded = false)
            Coordinates coordinates,
        @p("num_of_days")
            int numDays,
        @p("tp")
            int accuracy,
        @p("cc")
            Flag includeCurrentConditions,
        @p("mca")
           Flag includeMonthlyAverages
    );

    /**
     * The date is passed as a string exactly as given; nothing here formats or checks it.
     */
    @d_2("past-weather.ashx?format=json")
    i_2<WeatherResponse> getPastWeather(
        @p(value = "q", encoded = false)
            Coordinates coordinates,
        @p("date")
            String date,
        @p("tp")
            int accuracy
    );

    /**
     * Results include time zone data (timezone=yes). The number of results comes from the caller.
     */
    @d_2("search.ashx?format=json&timezone=yes")
    i_2<SearchResponse> searchLocations(
        @p(value = "query", encoded = false)
            String query,
        @p(value = "num_of_results", encoded = false)
            int maxResults
    );
}
