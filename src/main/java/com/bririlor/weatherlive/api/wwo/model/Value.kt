/*
 * Wraps a single value that is kept as unparsed text.
 */
package com.bririlor.weatherlive.api.wwo.model

data class Value(
    val value: String
)
