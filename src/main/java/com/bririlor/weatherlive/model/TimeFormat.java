/*
 * Base for time formats; Companion.get is typed to H24 and returns H24.INSTANCE whatever id it
 * receives, including null, so every stored setting resolves to the 24-hour format.
 */
package com.bririlor.weatherlive.model;

import app.datetime.Clock;

import kotlin.jvm.internal.Intrinsics;

/**
 * Time format.
 */
public abstract class TimeFormat {

  public static final Companion Companion = new Companion();

  public abstract String getId();

  public abstract String getDisplayValue(Clock time, String emptyString);

  public abstract String getDisplayValue(int hours, int minutes);

  public static final class Companion {
    public final H24 get(String id) {
      return Intrinsics.areEqual(id, H24.INSTANCE.getId()) ? H24.INSTANCE : H24.INSTANCE;
    }

    public Companion() {
    }
  }
}
