/*
 * Fahrenheit temperature scale as a shared singleton, picked by TemperatureScale.Companion for the
 * id "fahrenheit"; it converts Celsius input with whole-number arithmetic.
 */
package com.bririlor.weatherlive.model;

import com.bririlor.weatherlive.free.R;

/**
 * Fahrenheit.
 */
public final class Fahrenheit extends TemperatureScale {

  public static final Fahrenheit INSTANCE;

  static {
    INSTANCE = new Fahrenheit();
  }

  public Fahrenheit() {
  }

  @Override
  public int getValue(int valueInCelsius) {
    // Integer division truncates toward zero before 32 is added: 21 gives 189/5 = 37 and so 69
    // rather than 69.8, and -1 gives -9/5 = -1 and so 31.
    return 9 * valueInCelsius / 5 + 32;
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

  public static String id = "fahrenheit";
  public static int nameResId = R.string.fahrenheit;
  public static String displayUnit = "°F";
}
