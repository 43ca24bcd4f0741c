/*
 * Base for the Celsius and Fahrenheit scales: values enter in Celsius, getValue converts them, and
 * the display methods turn the result into text, with or without the degree sign. Companion picks
 * the scale from a stored id.
 */
package com.bririlor.weatherlive.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Temperature scale.
 */
public abstract class TemperatureScale {

  public static final Companion Companion = new Companion();

  private String toStringWithSign(int valueInCelsius) {
    // String.valueOf gives a sign only to negatives: -3 prints "-3" and 3 prints "3".
    return String.valueOf(valueInCelsius);
  }

  public final String getDisplayValueWithDegree(int valueInCelsius) {
    return getDisplayValue(valueInCelsius) + TemperatureScaleKt.DEGREE;
  }

  public final String getDisplayValue(int valueInCelsius) {
    return toStringWithSign(getValue(valueInCelsius));
  }

  public abstract int getValue(int valueInCelsius);

  public abstract String getId();

  public abstract String getDisplayUnit();

  public abstract int getNameResId();

  public static final class Companion {
    public final TemperatureScale get(String id) {
      return Intrinsics.areEqual(id, Celsius.INSTANCE.getId()) ? Celsius.INSTANCE :
          (Intrinsics.areEqual(id, Fahrenheit.INSTANCE.getId()) ? Fahrenheit.INSTANCE : Celsius.INSTANCE);
    }

    public Companion() {
    }
  }

}
