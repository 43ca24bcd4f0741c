/*
 * Base for the two small-width scales, Millimeters and Inches, whose value methods take
 * millimeters; subclasses do their own formatting, while getUnit only looks up the unit text.
 * Companion turns a stored id into a singleton.
 */
package com.bririlor.weatherlive.model;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small width with Millimeters and Inches.
 */
public abstract class SmallWidthScale {

  public static final Companion Companion = new Companion();

  public abstract float getValue(float millimeters);

  public abstract String getDisplayValue(float millimeters, Resources resources);

  public abstract String getRoundedDisplayValue(float millimeters, Resources resources);

  public abstract int getUnitResId();

  public abstract String getId();

  public abstract int getNameResId();

  public final String getUnit(Resources resources) {
    if (resources == null) {
      Intrinsics.checkNotNullParameter(resources, "resources");
      throw null;
    }
    return resources.getString(this.getUnitResId());
  }

  public static final class Companion {
    public final SmallWidthScale get(String id) {
      // Only an exact match on "mm" or "inches" selects a scale; null or any other id gives
      // Millimeters.
      return Intrinsics.areEqual(id, Millimeters.INSTANCE.getId()) ? Millimeters.INSTANCE :
          (Intrinsics.areEqual(id, Inches.INSTANCE.getId()) ? Inches.INSTANCE : Millimeters.INSTANCE);
    }

    public Companion() {
    }
  }
}
