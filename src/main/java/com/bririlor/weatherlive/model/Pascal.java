/*
 * Default pressure scale, a singleton chosen by PressureScale.Companion for the id "pascal" and
 * for any unmatched id; getValue passes the value through unchanged, and the name and unit
 * resources it reports are the hPa strings.
 */
package com.bririlor.weatherlive.model;

import com.bririlor.weatherlive.free.R;

/**
 * PressureScale - Pascal.
 */
public final class Pascal extends PressureScale {

  public static final Pascal INSTANCE;

  static {
    INSTANCE = new Pascal();
  }

  public Pascal() {
  }

  @Override
  public int getValue(int valueInPascal) {
    return valueInPascal;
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

  public static String id = "pascal";
  public static int nameResId = R.string.hPa;
  public static int unitResId = R.string.unit_hPa;
}
