/*
 * Image bar whose height grows with a precipitation amount: the base height is a dimension
 * resource and setValue adds three density-independent pixels per unit, rounded up.
 */
package com.bririlor.weatherlive.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bririlor.weatherlive.free.R;

public final class PrecipitationView extends ImageView {
    public final float density;
    public final int viewWidth;

    public final void setValue(float precipitation) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // getLayoutParams must be non-null, so call this only once params exist; example: density
        // 2.0 and precipitation 1.5 give ceil(9.0) = 9, so height becomes viewWidth + 9 px.
        layoutParams.height = viewWidth + (int) Math.ceil(3 * precipitation * density);
        setLayoutParams(layoutParams);
    }

    public PrecipitationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setImageResource(R.drawable.precipitation);
        // FIT_XY stretches the drawable to fill whatever height setValue assigns.
        setScaleType(ImageView.ScaleType.FIT_XY);
        viewWidth = getResources().getDimensionPixelSize(R.dimen.precipitation_view_width);
        density = context.getResources().getDisplayMetrics().density;
    }

    public PrecipitationView(Context context) {
        this(context, null);
    }

    public PrecipitationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
