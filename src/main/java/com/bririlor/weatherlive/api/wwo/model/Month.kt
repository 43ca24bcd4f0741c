/*
 * Holds one named month's average temperatures and average monthly rainfall as doubles.
 */
package com.bririlor.weatherlive.api.wwo.model

data class Month(
    val name: String,
    val avgMinTemp: Double,
    val avgMaxTemp: Double,
    val avgTemp: Double,
    val avgMonthlyRainfall: Double
)
