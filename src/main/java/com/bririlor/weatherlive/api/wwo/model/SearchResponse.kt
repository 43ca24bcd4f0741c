/*
 * Gson fills searchApi from the search_api key and leaves it null when that key is missing.
 */
package com.bririlor.weatherlive.api.wwo.model

import com.google.gson.annotations.SerializedName

data class SearchResponse(
    @SerializedName("search_api")
    val searchApi: SearchApi?
)
