package com.bririlor.weatherlive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import b.k.b.c_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;

/**
 * Bottom sheet behavior whose touch interception can be turned off through setEnabled; it starts
 * enabled.
 */
public final class MyBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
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
    public boolean a(CoordinatorLayout parent, V child, MotionEvent event) {
        // The disabled check runs first, so a disabled sheet leaves the velocity tracker and
        // pointer state untouched.
        if (!this.enabled) {
            return false;
        }
        if (!child.isShown()) {
            n = true;
            return false;
        }
        int actionMasked = event.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            e();
        }
        // The tracker is created on first use and fed every event, including the DOWN that starts
        // a gesture.
        if (t == null) {
            t = VelocityTracker.obtain();
        }
        t.addMovement(event);
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN: {
                int initialX = (int) event.getX();
                v = (int) event.getY();
                WeakReference<View> scrollingChild = this.s;
                View scroll = scrollingChild != null ? scrollingChild.get() : null;
                if (scroll != null && parent.a(scroll, initialX, v)) {
                    u_2 = event.getPointerId(event.getActionIndex());
                    w = true;
                }
                // n is set only when no pointer id was recorded over the scrolling child and
                // parent.a rejects the child at the down point.
                n = u_2 == -1 && !parent.a(child, initialX, v);
                break;
            }
            // UP and CANCEL clear the pointer state; a gesture flagged by n is declined here
            // without reaching m.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                w = false;
                u_2 = -1;
                if (n) {
                    n = false;
                    return false;
                }
                break;
            }
            default:
        }
        c_2 m = this.m;
        if (!n && m != null && m.c(event)) {
            return true;
        }
        WeakReference<View> scrollingChild = this.s;
        View scroll = scrollingChild != null ? scrollingChild.get() : null;
        // A MOVE is intercepted only when the vertical travel from the down Y exceeds m.b(): down
        // at 100, move to 130 and m.b() of 24 gives 30 > 24.
        return actionMasked == MotionEvent.ACTION_MOVE && scroll != null && !n && l != 1
                && !parent.a(scroll, (int) event.getX(), (int) event.getY()) && this.m != null
                && Math.abs(v - event.getY()) > this.m.b();
    }
}
