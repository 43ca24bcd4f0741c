package com.bririlor.weatherlive.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DisableableRecyclerView extends RecyclerView {
  // Horizontal layout manager that refuses to scroll.
  public final void setNonScrollableLayout() {
    // False keeps items in normal order. Each call installs a new
    // manager, replacing any earlier one.
    this.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false) {
      @Override
      public boolean canScrollHorizontally() {
        return false;
      }
    });
  }

  public DisableableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  // Applies the default arguments selected by the mask bits.
  public DisableableRecyclerView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
  }

  public DisableableRecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  public DisableableRecyclerView(Context context) {
    this(context, null, 0, 6, null);
  }
}
