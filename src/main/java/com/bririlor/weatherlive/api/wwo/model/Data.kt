/*
 * Parsed data object of the response: current conditions, per-date forecasts, and climate
 * averages, which may be null.
 */
package com.bririlor.weatherlive.api.wwo.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("current_condition")
    val currentCondition: List<CurrentCondition>,
    val weather: List<DateWeather>,
    @SerializedName("ClimateAverages")
    val climate: List<Climate>?
)
