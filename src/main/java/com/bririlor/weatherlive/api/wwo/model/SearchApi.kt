/*
 * Wraps the list of Location results returned by a search.
 */
package com.bririlor.weatherlive.api.wwo.model

data class SearchApi(
    val result: List<Location>
)
