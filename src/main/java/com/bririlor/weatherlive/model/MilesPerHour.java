/*
 * Miles-per-hour speed scale, a singleton chosen by SpeedScale.Companion for the id
 * "milesPerHour"; getValue multiplies kilometers per hour by miles per kilometer and rounds the
 * result.
 */
package com.bririlor.weatherlive.model;

import com.bririlor.weatherlive.free.R;

import kotlin.math.MathKt;

/**
 * MilesPerHour.
 */
public final class MilesPerHour extends SpeedScale {

  public static final MilesPerHour INSTANCE;

  static {
    INSTANCE = new MilesPerHour();
  }

  public MilesPerHour() {
  }

  /**
   * The rounded result for 100 kph is 62; 1 kph gives 0.62 and so 1.
   */
  @Override public int getValue(int valueInKph) {
    // 100 kph gives 62.1371f before MathKt.roundToInt produces the returned int.
    return MathKt.roundToInt(valueInKph * 0.621371f);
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

  public static String id = "milesPerHour";
  public static int nameResId = R.string.milesPerHour;
  public static int unitResId = R.string.unit_milesPerHour;
}
