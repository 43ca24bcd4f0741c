/*
 * Gson model of one geocoded place; SerializedName maps the JSON keys adminCode1 and adminName1
 * onto shorter names, and status is mutable with an empty default.
 */
package com.bririlor.weatherlive.api.ogl.model

import com.google.gson.annotations.SerializedName

data class GeoLocation(
    val geonameId: Int,
    val lat: Float,
    val lng: Float,
    val asciiName: String,
    val name: String,
    @SerializedName("adminCode1") val adminCode: String,
    @SerializedName("adminName1") val adminName: String,
    val countryCode: String,
    val countryName: String,
    val timezone: GeoTimezone,
    val population: Int,
    var status: String = "",
)
