package com.bririlor.weatherlive.model;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

/**
 * Speed scale.
 */
public abstract class SpeedScale {

  public static final Companion Companion = new Companion();

  public abstract String getId();

  public abstract int getNameResId();

  public abstract int getUnitResId();

  /**
   * Converts a speed given in kilometers per hour to this scale.
   * @param valueInKph Speed in kilometers per hour.
   * @return Speed in this scale.
   */
  public abstract int getValue(int valueInKph);

  /**
   * The input stays in kph; getValue converts it before the unit text is appended.
   */
  public final String getDisplayValue(int valueInKph, Resources resources) {
    if (resources == null) {
      Intrinsics.checkNotNullParameter(resources, "resources");
      throw null;
    }
    return getValue(valueInKph) + " " + resources.getString(getUnitResId());
  }

  public static final class Companion {
    /**
     * Unknown or null ids fall back to MetersPerSecond, so this lookup never returns null.
     */
    public final SpeedScale get(String id) {
      return Intrinsics.areEqual(id, MetersPerSecond.INSTANCE.getId()) ? MetersPerSecond.INSTANCE :
          (Intrinsics.areEqual(id, MilesPerHour.INSTANCE.getId()) ? MilesPerHour.INSTANCE : MetersPerSecond.INSTANCE);
    }

    public Companion() {
    }
  }
}
