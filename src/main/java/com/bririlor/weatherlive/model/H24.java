/*
 * Formats times in 24-hour style, either from a Clock or from separate hour and minute numbers,
 * and is the instance TimeFormat.Companion returns.
 */
package com.bririlor.weatherlive.model;

import app.datetime.Clock;
import app.datetime.CalendarClock;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

/**
 * H24.
 */
public final class H24 extends TimeFormat {

  public static final H24 INSTANCE;

  static {
    INSTANCE = new H24();
  }

  public H24() {
  }

  @Override public String getId() {
    return id;
  }

  @Override public String getDisplayValue(Clock time, String emptyString) {
    if (emptyString == null) {
      Intrinsics.checkNotNullParameter(emptyString, "emptyString");
      throw null;
    }
    // A null time, or a null result from format, falls back to emptyString.
    if (time != null) {
      // Any non-null Clock is cast to CalendarClock, so a Clock of another type fails with
      // ClassCastException.
      CalendarClock calendarClock = (CalendarClock) time;
      String formatted = calendarClock.format("H:mm", Locale.US);
      if (formatted != null) {
        return formatted;
      }
    }
    return emptyString;
  }

  @Override public String getDisplayValue(int hours, int minutes) {
    // Neither value is range-checked: 7 and 5 give "7:05", and minutes of 75 would print as
    // "7:75".
    String text = String.format("%d:%02d", hours, minutes);
    Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
    return text;
  }

  public static String id = "H24";
}
