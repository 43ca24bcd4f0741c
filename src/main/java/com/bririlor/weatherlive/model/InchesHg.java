/*
 * Inches-of-mercury pressure scale, a singleton chosen by PressureScale.Companion for the id
 * "inchesHg"; getValue scales its input by 0.0296 and rounds, so the displayed value is always a
 * whole number.
 */
package com.bririlor.weatherlive.model;

import com.bririlor.weatherlive.free.R;

import kotlin.math.MathKt;

/**
 * InchesHg.
 */
public final class InchesHg extends PressureScale {

  public static final InchesHg INSTANCE;

  static {
    INSTANCE = new InchesHg();
  }

  public InchesHg() {
  }

  @Override
  public int getValue(int valueInPascal) {
    // 1013 gives 29.9848f before MathKt.roundToInt produces the returned int.
    return MathKt.roundToInt(0.0296f * valueInPascal);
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

  public static String id = "inchesHg";
  public static int nameResId = R.string.inchesHg;
  public static int unitResId = R.string.unit_inchesHg;
}
