/*
 * One hourly entry inside a DateWeather, with temperatures, precipitation, humidity, pressure,
 * cloud, wind and rain or snow chances.
 */
package com.bririlor.weatherlive.api.wwo.model

import com.google.gson.annotations.SerializedName

data class Hourly(
    val time: Int,
    val weatherCode: Int,
    val tempC: Int,
    val tempF: Int,
    val precipMM: Double,
    val humidity: Int,
    val pressure: Int,
    @SerializedName("cloudcover")
    val cloudCover: Int,
    @SerializedName("windspeedKmph")
    val windSpeedKmph: Int,
    @SerializedName("windspeedMiles")
    val windSpeedMiles: Int,
    @SerializedName("winddirDegree")
    val windDirDegree: Int,
    @SerializedName("winddir16Point")
    val windDir16Point: String,
    @SerializedName("WindGustMiles")
    val windGustMiles: Int,
    @SerializedName("WindGustKmph")
    val windGustKmph: Int,
    @SerializedName("FeelsLikeC")
    val feelsLikeC: Int,
    @SerializedName("FeelsLikeF")
    val feelsLikeF: Int,
    @SerializedName("chanceofrain")
    val chanceOfRain: Int,
    @SerializedName("chanceofsnow")
    val chanceOfSnow: Int,
)
