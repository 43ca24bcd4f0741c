package com.bririlor.weatherlive.api.ogl.model

/**
 * The time zone object of a place record: the zone id and its offsets from GMT in hours.
 */
data class GeoTimezone(
    val timeZoneId: String,
    val gmtOffset: Float,
    val dstOffset: Float
)
