/*
 * Place details from the response: coordinates and population as strings, and names as lists of
 * Value.
 */
package com.bririlor.weatherlive.api.wwo.model

data class Location(
    val latitude: String,
    val longitude: String,
    val areaName: List<Value>,
    val country: List<Value>,
    val region: List<Value>,
    val population: String,
    val timezone: Timezone
)
