/*
 * Top-level wrapper holding a weather response's single data object.
 */
package com.bririlor.weatherlive.api.wwo.model

data class WeatherResponse(
    val data: Data
)
