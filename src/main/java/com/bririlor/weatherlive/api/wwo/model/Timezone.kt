/*
 * Holds a time zone's name and its offset, both kept as raw strings.
 */
package com.bririlor.weatherlive.api.wwo.model

data class Timezone(
    val offset: String,
    val zone: String
)
