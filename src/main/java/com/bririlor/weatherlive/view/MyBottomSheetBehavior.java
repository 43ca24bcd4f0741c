/*
 * Bottom-sheet behavior whose touch interception can be switched off at runtime through
 * setEnabled; it starts enabled, so it acts like the stock behavior until disabled.
 */
package com.bririlor.weatherlive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class MyBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /**
     * Checked on each intercept call; when false, the short-circuit && returns false without
     * consulting the base behavior at all.
     */
    public boolean enabled;

    public MyBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.enabled = true;
    }

    public final void setEnabled(boolean value) {
        this.enabled = value;
    }

    // Intercepts touches only while enabled.
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return this.enabled && super.onInterceptTouchEvent(parent, child, event);
    }
}
