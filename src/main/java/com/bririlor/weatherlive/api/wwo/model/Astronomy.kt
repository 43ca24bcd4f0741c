/*
 * Gson model of a day's sun and moon times, kept as raw strings; SerializedName maps the
 * snake_case moon keys.
 */
package com.bririlor.weatherlive.api.wwo.model

import com.google.gson.annotations.SerializedName

data class Astronomy(
    val sunrise: String,
    val sunset: String,
    val moonrise: String,
    val moonset: String,
    @SerializedName("moon_phase") val moonPhase: String,
    @SerializedName("moon_illumination") val moonIllumination: String
)
