/*
 * Lists the precipitation states; id lowercases each name under Locale.US, so NoPrecipitation
 * becomes noprecipitation.
 */
package com.bririlor.weatherlive.model

import java.util.Locale

enum class PrecipitationState  {
  NoPrecipitation,
  Rain,
  Snow;

  val id get() = name.lowercase(Locale.US)
}
