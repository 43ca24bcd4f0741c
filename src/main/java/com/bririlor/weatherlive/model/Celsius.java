/*
 * Celsius temperature scale as a shared singleton: values already arrive in Celsius, so conversion
 * is the identity, and TemperatureScale.Companion selects this instance for the id "celsius" and
 * for any unmatched id.
 */
package com.bririlor.weatherlive.model;

import com.bririlor.weatherlive.free.R;

/**
 * Celsius.
 */
public final class Celsius extends TemperatureScale {

  public static final Celsius INSTANCE;

  static {
    INSTANCE = new Celsius();
  }

  public Celsius() {
  }

  @Override public String getId() {
    return id;
  }

  @Override public String getDisplayUnit() {
    return displayUnit;
  }

  @Override public int getNameResId() {
    return nameResId;
  }

  @Override public int getValue(int valueInCelsius) {
    return valueInCelsius;
  }

  public static String id = "celsius";
  public static int nameResId = R.string.celsius;
  public static String displayUnit = "°C";
}
