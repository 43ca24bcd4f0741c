package com.bririlor.weatherlive.model;

/**
 * Weather constants.
 */
public final class WeatherConstKt {

  /**
   * The threshold of considering the weather is cloudy.
   */
  public static final int CLOUDY_THRESHOLD = 80;
}
