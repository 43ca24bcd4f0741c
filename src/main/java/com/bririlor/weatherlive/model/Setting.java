package com.bririlor.weatherlive.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * An interface to describe a setting element.
 */
public interface Setting {
  String getName();

  List<String> getValues();

  String getValue();

  /**
   * The update callback takes an Integer and returns Unit.
   */
  Function1<Integer, Unit> getUpdate();

  int getIconResId();
}
