/*
 * WebView whose touch handling can be switched off with a touchable flag, true by default, which
 * decides both whether events reach WebView handling and whether ancestors may intercept the
 * gesture.
 */
package com.bririlor.weatherlive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;

public final class NestedWebView extends WebView implements NestedScrollingChild {
    public boolean touchable;

    // While not touchable, the event is reported as consumed without being handled.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Passing the flag means a touchable view stops its parents from taking the gesture, while
        // an untouchable one lets ancestors intercept again.
        requestDisallowInterceptTouchEvent(touchable);
        return !touchable || super.onTouchEvent(ev);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchable = true;
    }

    public final boolean getTouchable() {
        return touchable;
    }

    public final void setTouchable(boolean value) {
        this.touchable = value;
    }

    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor with the platform WebView style attribute as
        // default, so every constructor sets touchable to true.
        this(context, attrs, android.R.attr.webViewStyle);
    }

}
