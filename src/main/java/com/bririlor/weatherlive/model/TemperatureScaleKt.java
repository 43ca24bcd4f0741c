package com.bririlor.weatherlive.model;

/**
 * Constant value for displaying temperature.
 */
public final class TemperatureScaleKt {

  /**
   * This is the same character that getDisplayValueWithDegree appends as a literal.
   */
  public static final char DEGREE = '°';
}
