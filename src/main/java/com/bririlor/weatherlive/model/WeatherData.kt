/*
 * Holds the values of one weather reading as an immutable record and decides whether it counts as
 * cloudy.
 */
package com.bririlor.weatherlive.model

data class WeatherData(
    val time: Int,
    val weatherState: WeatherState,
    val temperature: Int,
    val feelsLikeTemperature: Int,
    val windSpeed: Int,
    val windDirection: Int,
    val cloudCover: Int,
    val precipitation: Float,
    val humidity: Int,
    val pressure: Int
) {
    /**
     * Compares cloud cover to the shared threshold with >=, so a value exactly at the threshold
     * counts as cloudy.
     */
    fun isCloudy(): Boolean = cloudCover >= WeatherConstKt.CLOUDY_THRESHOLD
}
