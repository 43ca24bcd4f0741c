/*
 * Base for the pressure scales: each subclass supplies an id, name and unit resources and an int
 * conversion, and getDisplayValue joins the converted number and the unit text. Companion maps a
 * stored id to one of the two singletons.
 */
package com.bririlor.weatherlive.model;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pressure scale.
 */
public abstract class PressureScale {

  public static final Companion Companion = new Companion();

  public abstract String getId();

  public abstract int getNameResId();

  public abstract int getValue(int valueInPascal);

  public abstract int getUnitResId();

  public final String getDisplayValue(int valueInPascal, Resources resources) {
    if (resources == null) {
      Intrinsics.checkNotNullParameter(resources, "resources");
      throw null;
    }
    // For InchesHg and 1013 this yields "30 " followed by the unit string.
    return getValue(valueInPascal) + " " + resources.getString(getUnitResId());
  }

  public static final class Companion {
    public final PressureScale get(String id) {
      return Intrinsics.areEqual(id, Pascal.INSTANCE.getId()) ? Pascal.INSTANCE :
          (Intrinsics.areEqual(id, InchesHg.INSTANCE.getId()) ? InchesHg.INSTANCE : Pascal.INSTANCE);
    }

    public Companion() {
    }
  }

}
