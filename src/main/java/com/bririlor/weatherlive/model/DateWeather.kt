/*
 * One date's integer temperature range and UV index, plus mean and hourly WeatherData.
 */
package com.bririlor.weatherlive.model

data class DateWeather(
    val date: String,
    val minTemperature: Int,
    val maxTemperature: Int,
    val uvIndex: Int,
    val dayMean: WeatherData,
    val hourly: List<WeatherData>
)
