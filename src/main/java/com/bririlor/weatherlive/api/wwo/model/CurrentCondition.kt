/*
 * Gson model of the current weather observation; SerializedName maps JSON keys such as temp_C,
 * winddirDegree and FeelsLikeC onto camelCase properties, and only precipMM is fractional.
 */
package com.bririlor.weatherlive.api.wwo.model

import com.google.gson.annotations.SerializedName

data class CurrentCondition(
    @SerializedName("temp_C") val tempC: Int,
    @SerializedName("temp_F") val tempF: Int,
    val weatherCode: Int,
    @SerializedName("windspeedKmph") val windSpeedKmph: Int,
    @SerializedName("winddirDegree") val windDirDegree: Int,
    val precipMM: Double,
    val humidity: Int,
    @SerializedName("pressure") val pressure: Int,
    @SerializedName("cloudcover") val cloudCover: Int,
    @SerializedName("FeelsLikeC") val feelsLikeC: Int,
)
