/*
 * Builds a Retrofit client for a weather API and converts its response models into the app's
 * DateWeather and WeatherData models. The init block wires OkHttp with body logging and
 * ApiKeyInterceptor, then creates WeatherApi. search wraps the API's location query, and the build
 * methods turn raw day, hourly and current entries into app models. buildDateWeather relies on
 * hourlyWeatherData for both the day mean and each hour. Weather codes are translated through the
 * shared companion map, and any unlisted code becomes Cloudy.
 */
package app.weather.mapper

import app.location.base.GeoPoint
import app.api.weather.ApiKeyInterceptor
import app.api.weather.WeatherApi
import app.api.model.Coordinates
import com.bririlor.weatherlive.api.wwo.model.CurrentCondition
import com.bririlor.weatherlive.api.wwo.model.Hourly
import com.bririlor.weatherlive.model.DateWeather
import com.bririlor.weatherlive.model.WeatherData
import com.bririlor.weatherlive.model.WeatherState
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class WeatherService {

    /**
     * Thrown by buildDateWeather when neither the day nor the next day has an hourly entry with
     * time 24.
     */
    class WeatherDataException(message: String) : Exception(message)

    @JvmField
    val api: WeatherApi

    init {
        // Application interceptors run in the order they are added, so the logger runs before
        // ApiKeyInterceptor and does not see any changes that interceptor makes to the request.
        val client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .addInterceptor(ApiKeyInterceptor("YOUR_WWO_API_KEY"))
            .build()
        // Retrofit requires the base URL to end in "/". The RxJava2 adapter lets WeatherApi return
        // Single, and Gson parses the JSON bodies.
        // The system property weatherlive.api.url points it at another server.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("weatherlive.api.url", "https://api.worldweatheronline.com/premium/v1/"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        // The returned proxy builds calls lazily; with the RxJava2 adapter, each request runs only
        // when its Single is subscribed.
        api = retrofit.create(WeatherApi::class.java)
    }

    /**
     * The response list is mapped by SearchResultMapper.INSTANCE, and the result is cast to the
     * GeoPoint list type; no network call happens until the Single is subscribed.
     */
    @Suppress("UNCHECKED_CAST")
    fun search(query: String): Single<List<GeoPoint>> =
        api.searchLocations(query, 10).map(SearchResultMapper.INSTANCE) as Single<List<GeoPoint>>

    /**
     * Latitude and longitude are passed in that order to Coordinates.
     */
    fun toCoordinates(geoPoint: GeoPoint) =
        Coordinates(geoPoint.getLatitude(), geoPoint.getLongitude())

    /**
     * nextDayWeather is used only when this day has no mean entry. For example, hourly times 0,
     * 300 and 24 give the 24 entry as the mean and 0 and 300 as the hours. If this day lacks a 24
     * entry and nextDayWeather is null or also lacks one, the method throws WeatherDataException.
     */
    fun buildDateWeather(
        weather: com.bririlor.weatherlive.api.wwo.model.DateWeather,
        nextDayWeather: com.bririlor.weatherlive.api.wwo.model.DateWeather? = null
    ): com.bririlor.weatherlive.model.DateWeather {
        // The hourly entry with time 24 holds the day's mean weather
        val meanWeather =
            weather.hourly.firstOrNull { it.time == 24 }
                ?: nextDayWeather?.hourly?.firstOrNull { it.time == 24 }
                ?: throw WeatherDataException("Day mean weather not found")

        // Arguments are positional: date, min and max temperature, UV index, the day mean, then
        // the hour list.
        return com.bririlor.weatherlive.model.DateWeather(
            weather.date,
            weather.mintempC,
            weather.maxtempC,
            weather.uvIndex,
            hourlyWeatherData(meanWeather),
            weather.hourly.filter { it.time != 24 }.map {
                // The hour list excludes time 24, so the mean entry does not appear again as an
                // ordinary hour.
                hourlyWeatherData(it)
            }
        )
    }


    /**
     * The current condition has no hour, so time is fixed at 0. precipMM is converted to Float to
     * match WeatherData; all other fields are copied unchanged.
     */
    fun currentWeatherData(current: CurrentCondition) =
        WeatherData(0, weatherStates[current.weatherCode] ?: WeatherState.Cloudy,
            current.tempC, current.feelsLikeC, current.windSpeedKmph, current.windDirDegree, current.cloudCover,
            current.precipMM.toFloat(), current.humidity, current.pressure
        )

    /**
     * Same mapping as currentWeatherData, except that time comes from the hourly entry itself.
     */
    fun hourlyWeatherData(hour: Hourly) =
        WeatherData(hour.time, weatherStates[hour.weatherCode] ?: WeatherState.Cloudy,
            hour.tempC, hour.feelsLikeC, hour.windSpeedKmph, hour.windDirDegree, hour.cloudCover,
            hour.precipMM.toFloat(), hour.humidity, hour.pressure
        )

    companion object {
        // Keys are the API's weatherCode values, and several codes share one state. Both mappers
        // fall back to Cloudy when a code has no key here.
        private val weatherStates = mapOf(
                113 to WeatherState.Clear,
                116 to WeatherState.PartlyCloudy,
                119 to WeatherState.Cloudy,
                122 to WeatherState.Overcast,
                143 to WeatherState.Mist,
                176 to WeatherState.ModeratePatchyRain,
                179 to WeatherState.ModeratePatchySnow,
                182 to WeatherState.PatchySleet,
                185 to WeatherState.PatchySleet,
                200 to WeatherState.PatchyStorm,
                227 to WeatherState.Blizzard,
                230 to WeatherState.Blizzard,
                248 to WeatherState.Fog,
                260 to WeatherState.FreezingFog,
                263 to WeatherState.LightPatchyRain,
                266 to WeatherState.LightRain,
                281 to WeatherState.LightSleet,
                284 to WeatherState.HeavySleet,
                293 to WeatherState.LightPatchyRain,
                296 to WeatherState.LightRain,
                299 to WeatherState.ModeratePatchyRain,
                302 to WeatherState.ModerateRain,
                305 to WeatherState.HeavyPatchyRain,
                308 to WeatherState.HeavyRain,
                311 to WeatherState.FreezingRain,
                314 to WeatherState.HeavyFreezingRain,
                317 to WeatherState.LightSleet,
                320 to WeatherState.HeavySleet,
                323 to WeatherState.LightPatchySnow,
                326 to WeatherState.LightSnow,
                329 to WeatherState.ModeratePatchySnow,
                332 to WeatherState.ModerateSnow,
                335 to WeatherState.HeavyPatchySnow,
                338 to WeatherState.HeavySnow,
                350 to WeatherState.IcePellets,
                353 to WeatherState.LightRain,
                356 to WeatherState.RainShower,
                359 to WeatherState.RainShower,
                362 to WeatherState.PatchySleet,
                365 to WeatherState.PatchySleet,
                368 to WeatherState.LightPatchySnow,
                371 to WeatherState.ModeratePatchySnow,
                374 to WeatherState.IcePelletsShowers,
                377 to WeatherState.HeavyIcePelletsShowers,
                386 to WeatherState.PatchyStorm,
                389 to WeatherState.HeavyStorm,
                392 to WeatherState.LightSnowStorm,
                395 to WeatherState.HeavySnowStorm
        )
    }
}
