/*
 * Draws up to eight cloud sprites, each moved by its own infinitely repeating ValueAnimator.
 * setWeather and setSeasonAndTime store their inputs, reload the shared cloudsDrawable through
 * WeatherUtils.drawableIdFor, and then call updateClouds. updateClouds fills a number of slots in
 * proportion to cloudCover and clears the rest, cancelling any animator it replaces. onDraw sizes
 * each filled slot's drawable by SceneViewGroup's scale and draws it at its stored x and y.
 * updateClouds reads cloudsDrawable's size, so one of the two setters must run before it is called
 * on its own.
 */
package com.bririlor.weatherlive.scene;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.ui.clouds.CloudAnimationListener;
import app.ui.clouds.CloudAnimationState;
import app.ui.clouds.CloudsAnimationListener;

import app.utils.WeatherUtils;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.PrecipitationState;
import com.bririlor.weatherlive.model.Season;
import com.bririlor.weatherlive.model.TimeOfDay;
import com.bririlor.weatherlive.model.WeatherData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.random.Random;

public final class CloudsView extends View {

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // region - Properties

    public Drawable cloudsDrawable;

    /**
     * Each delegate loads its drawable only on the first getValue call, not when the view is
     * built.
     */
    public final Lazy<Drawable> cloudSDelegate = LazyKt.lazy(() -> WeatherUtils.loadDrawable(this, R.drawable.clouds_s_d));

    public final Lazy<Drawable> cloudMDelegate = LazyKt.lazy(() -> WeatherUtils.loadDrawable(this, R.drawable.clouds_m_d));

    public final Lazy<Drawable> cloudLDelegate = LazyKt.lazy(() -> WeatherUtils.loadDrawable(this, R.drawable.clouds_l_d));

    /**
     * Fixed cloud slots: onDraw skips a null slot, and a filled slot holds the animator that moves
     * it.
     */
    public final CloudAnimationState[] clouds = new CloudAnimationState[8];

    public TimeOfDay timeOfDay = TimeOfDay.Day;
    public Season season = Season.Summer;
    public PrecipitationState precipitation = PrecipitationState.NoPrecipitation;

    /**
     * Read as a percentage by updateClouds: 30 gives a threshold of 30 * 8 * 0.01 = 2.4, so slots
     * 0, 1 and 2 get clouds.
     */
    public int cloudCover = 30;

    // endregion

    public CloudsView(Context context) {
        this(context, null, 0);
    }

    public CloudsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Drawable getCloudS() {
        return cloudSDelegate.getValue();
    }

    private Drawable getCloudM() {
        return cloudMDelegate.getValue();
    }

    private Drawable getCloudL() {
        return cloudLDelegate.getValue();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (CloudAnimationState cloud : clouds) {
            if (cloud != null) {
                Drawable drawable = cloud.drawable;

                int x = cloud.x;
                int y = cloud.y;

                // The box starts at the cloud's x and y, and its size is the intrinsic size times
                // the scene scale, e.g. scale 2 on a 100 by 50 drawable spans 200 by 100.
                drawable.setBounds(
                        x,
                        y,
                        (int) (SceneViewGroup.Companion.getScale() * drawable.getIntrinsicWidth()) + x,
                        y + (int) (SceneViewGroup.Companion.getScale() * cloud.drawable.getIntrinsicHeight()));
                cloud.drawable.draw(canvas);
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // region - Public methods

    public final void setSeasonAndTime(Season season, TimeOfDay timeOfDay) {
        this.season = season;
        this.timeOfDay = timeOfDay;
        // Precipitation from the last setWeather still takes part in choosing the drawable.
        cloudsDrawable = WeatherUtils.loadDrawable(this,
                WeatherUtils.drawableIdFor(this, "clouds", season, timeOfDay, precipitation));

        updateClouds();
    }

    public final void updateClouds() {
        // Debug output of the cover and the slot threshold it yields.
        System.out.println("cloud cover: " + cloudCover + ", " + (cloudCover * clouds.length * 0.01F));

        int length = clouds.length;
        for (int i = 0; i < length; i++) {

            // Slot i is filled only while i is below cloudCover * 8 / 100; at 0 no slot qualifies
            // and every slot is cleared.
            if (cloudCover * clouds.length * 0.01F > i) {
                CloudAnimationState cloud = new CloudAnimationState(cloudsDrawable);
                int sceneWidth = getWidth();
                float top = getHeight()
                        - ((Number) SceneViewGroup.Companion.getSceneSize().getSecond()).floatValue() * 1.8F;
                // Lifting by the scaled cloud height makes cloudY the top edge that leaves the
                // cloud's bottom on that line.
                int cloudY = (int) (top - SceneViewGroup.Companion.getScale() * cloudsDrawable.getIntrinsicHeight());
                // The height falls between 0 and cloudY, whichever sign cloudY has; the upper
                // bound is exclusive.
                cloud.y = Random.Default.nextInt(Math.min(0, cloudY), Math.max(0, cloudY));

                // A refilled slot gets a new state, so the old animator is stopped first rather
                // than left running with its listeners.
                ValueAnimator previous = clouds[i] != null ? clouds[i].animator : null;
                if (previous != null) {
                    previous.cancel();
                }

                // Clouds drift from just off the left edge to the right edge of the scene
                ValueAnimator animator = ValueAnimator.ofInt(
                        (int) Math.floor(-(SceneViewGroup.Companion.getScale() * cloud.drawable.getIntrinsicWidth())),
                        sceneWidth);
                // The pass lasts 80 to 90 seconds, the start delay is up to one pass, and the seek
                // puts the cloud at a random point of its first pass.
                animator.setDuration(Random.Default.nextLong(80000L, 90000L));
                animator.setStartDelay(Random.Default.nextLong(0L, animator.getDuration()));
                animator.setCurrentPlayTime((long) (Random.Default.nextFloat() * animator.getDuration()));

                animator.addUpdateListener(new CloudsAnimationListener(cloud, this));
                // This listener gets the same cloudY that bounded the random height above.
                animator.addListener(new CloudAnimationListener(cloud, this, cloudY));
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.start();
                // The animator is kept in the slot so a later call can cancel it when the slot is
                // cleared or refilled.
                cloud.animator = animator;
                clouds[i] = cloud;
            } else {
                CloudAnimationState cloud = clouds[i];
                if (cloud != null) {
                    ValueAnimator animator = cloud.animator;
                    if (animator != null) {
                        animator.cancel();
                    }
                }
                clouds[i] = null;
            }
        }

        // Redraws so added or cleared slots show at once.
        invalidate();
    }

    public final void setWeather(WeatherData weather) {
        // Precipitation is stored before the drawable lookup because drawableIdFor reads it.
        cloudCover = weather.getCloudCover();
        precipitation = WeatherUtils.getPrecipitationState(weather);

        cloudsDrawable = WeatherUtils.loadDrawable(this,
                WeatherUtils.drawableIdFor(this, "clouds", season, timeOfDay, precipitation));

        updateClouds();
    }

    // endregion
}
