/*
 * Bundles the required current conditions with today's weather, forecast and monthly climate, each
 * of which may be null.
 */
package com.bririlor.weatherlive.model

import com.bririlor.weatherlive.api.wwo.model.Month

data class LocationWeather(
    val currentCondition: WeatherData,
    val todayWeather: DateWeather?,
    val forecast: List<DateWeather>?,
    val climate: List<Month>?
)
