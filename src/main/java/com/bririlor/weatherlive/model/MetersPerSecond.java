/*
 * Meters-per-second speed scale, a singleton chosen by SpeedScale.Companion for the id
 * "metersPerSecond" and for any unmatched id; it converts from kilometers per hour.
 */
package com.bririlor.weatherlive.model;

import com.bririlor.weatherlive.free.R;

import kotlin.math.MathKt;

/**
 * MetersPerSecond.
 */
public final class MetersPerSecond extends SpeedScale {

  public static final MetersPerSecond INSTANCE;

  static {
    INSTANCE = new MetersPerSecond();
  }

  public MetersPerSecond() {
  }

  /**
   * roundToInt rounds to the nearest integer, so 50 kph ends as 14, and 10 kph (2.777…) ends as 3.
   */
  @Override public int getValue(int valueInKph) {
    // Float arithmetic avoids integer truncation: 50 kph gives 13.888…f rather than 13 before
    // MathKt.roundToInt is applied.
    return MathKt.roundToInt(valueInKph * 1000f / 3600f);
  }

  @Override public String getId() {
    return id;
  }

  @Override public int getNameResId() {
    return nameResId;
  }

  @Override public int getUnitResId() {
    return unitResId;
  }

  public static String id = "metersPerSecond";
  public static int nameResId = R.string.metersPerSecond;
  public static int unitResId = R.string.unit_metersPerSecond;
}
