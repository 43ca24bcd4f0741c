/*
 * Millimeter variant of the small-width scale, a singleton chosen by SmallWidthScale.Companion for
 * "mm" and for any unmatched id; input is already in millimeters, so getValue returns it unchanged
 * and the display methods format it directly.
 */
package com.bririlor.weatherlive.model;

import android.content.res.Resources;

import com.bririlor.weatherlive.free.R;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;


/**
 * Millimeters.
 */
public final class Millimeters extends SmallWidthScale {

  public static final Millimeters INSTANCE;

  static {
    INSTANCE = new Millimeters();
  }

  public Millimeters() {
  }

  @Override public float getValue(float millimeters) {
    return millimeters;
  }

  @Override public String getDisplayValue(float millimeters, Resources resources) {
    if (resources == null) {
      Intrinsics.checkNotNullParameter(resources, "resources");
      throw null;
    }
    // One decimal and a single space before the unit: 2.46 mm reads 2.5 followed by the unit,
    // using the decimal separator of the default locale.
    String format = "%.1f " + resources.getString(getUnitResId());
    String text = String.format(format, millimeters);
    Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(this, *args)");
    return text;
  }

  @Override public String getRoundedDisplayValue(float millimeters, Resources resources) {
    if (resources == null) {
      Intrinsics.checkNotNullParameter(resources, "resources");
      throw null;
    }
    // Rounds to the nearest whole millimeter, so 2.5 gives 3 and 2.4 gives 2.
    return MathKt.roundToInt(millimeters) + " " + resources.getString(getUnitResId());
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

  public static String id = "mm";
  public static int nameResId = R.string.millimeters;
  public static int unitResId = R.string.unit_millimeters;
}
