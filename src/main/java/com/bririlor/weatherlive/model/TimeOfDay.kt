/*
 * Lists the four parts of a day; id lowercases each name under Locale.US, so Evening becomes
 * evening.
 */
package com.bririlor.weatherlive.model

import java.util.Locale

enum class TimeOfDay {
  Night,
  Morning,
  Day,
  Evening;

  val id get() = name.lowercase(Locale.US)
}
