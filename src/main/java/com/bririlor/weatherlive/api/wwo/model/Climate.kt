/*
 * Gson wrapper holding a climate's list of Month entries.
 */
package com.bririlor.weatherlive.api.wwo.model

data class Climate(
    val month: List<Month>
)
