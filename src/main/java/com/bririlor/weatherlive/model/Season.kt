/*
 * Lists the four seasons; id lowercases each name under Locale.US, so Autumn becomes autumn.
 */
package com.bririlor.weatherlive.model

import java.util.Locale

enum class Season {
  Winter,
  Spring,
  Summer,
  Autumn;

  val id get() = name.lowercase(Locale.US)
}
