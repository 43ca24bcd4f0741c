/*
 * One forecast day: date, astronomy, daily temperature extremes in both units, UV index and hourly
 * entries.
 */
package com.bririlor.weatherlive.api.wwo.model

data class DateWeather(
    val date: String,
    val astronomy: List<Astronomy>,
    val maxtempC: Int,
    val maxtempF: Int,
    val mintempC: Int,
    val mintempF: Int,
    val uvIndex: Int,
    val hourly: List<Hourly>
)
