/*
 * Horizontal scroll view whose scrolling can be switched off by one call to disableScroll. Once
 * the flag is set, it reports that it cannot scroll and never intercepts touches, so every gesture
 * passes to its children. No method here clears the flag again.
 */
package com.bririlor.weatherlive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DisableableHorizontalScrollView extends HorizontalScrollView {
  /**
   * False until disableScroll runs, so the view starts out scrolling normally.
   */
  public boolean scrollDisabled;

  public final void disableScroll() {
    this.scrollDisabled = true;
  }

  @Override
  public boolean canScrollHorizontally(int direction) {
    return !this.scrollDisabled?super.canScrollHorizontally(direction):false;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Returning false leaves touch events with the children instead of letting the scroll view
    // take over the gesture.
    return !this.scrollDisabled?super.onInterceptTouchEvent(event):false;
  }

  public DisableableHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  // Applies the default arguments selected by the mask bits.
  public DisableableHorizontalScrollView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
  }

  public DisableableHorizontalScrollView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  public DisableableHorizontalScrollView(Context context) {
    this(context, null, 0, 6, null);
  }
}
