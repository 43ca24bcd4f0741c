/*
 * Inch variant of the small-width scale, a singleton chosen by SmallWidthScale.Companion for the
 * id "inches"; every value method takes millimeters and converts them with the factor in getValue
 * before formatting.
 */
package com.bririlor.weatherlive.model;

import android.content.res.Resources;

import com.bririlor.weatherlive.free.R;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;


/**
 * Inches.
 */
public final class Inches extends SmallWidthScale {

  public static final Inches INSTANCE;

  static {
    INSTANCE = new Inches();
  }

  public Inches() {
  }

  @Override public float getValue(float millimeters) {
    // 0.03937008 is inches per millimeter, so 25.4 mm gives 1.0 and 10 mm gives about 0.39.
    return 0.03937008f * millimeters;
  }

  @Override public String getDisplayValue(float millimeters, Resources resources) {
    if (resources == null) {
      Intrinsics.checkNotNullParameter(resources, "resources");
      throw null;
    }
    // The format already ends in a space and another is appended, so two spaces separate the
    // number from the unit; with two decimals, 10 mm reads 0.39 followed by the unit, using the
    // decimal separator of the default locale.
    String format = "%.2f " + ' ' + resources.getString(getUnitResId());
    String text = String.format(format, getValue(millimeters));
    Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(this, *args)");
    return text;
  }

  @Override public String getRoundedDisplayValue(float millimeters, Resources resources) {
    if (resources == null) {
      Intrinsics.checkNotNullParameter(resources, "resources");
      throw null;
    }
    // MathKt.roundToInt receives the value in inches, not millimeters.
    return MathKt.roundToInt(getValue(millimeters)) + "  " + resources.getString(getUnitResId());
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

  public static String id = "inches";
  public static int nameResId = R.string.inches;
  public static int unitResId = R.string.unit_inches;
}
