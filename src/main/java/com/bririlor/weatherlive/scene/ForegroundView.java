/*
 * Draws the still landscape in back-to-front order: mountains, big wood, wood, ground, then tree.
 * Placement uses the view size together with SceneViewGroup's scene size and scale.
 * setSeasonAndTime reloads all five drawables by name prefix through drawableIdForDefault and
 * invalidates. Until then the fields are null and onDraw returns early, except in the layout
 * editor, where fixed day drawables are loaded instead. setWeather leaves everything unchanged.
 */
package com.bririlor.weatherlive.scene;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.utils.WeatherUtils;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.Season;
import com.bririlor.weatherlive.model.TimeOfDay;
import com.bririlor.weatherlive.model.WeatherData;

import kotlin.Pair;

public final class ForegroundView extends View {

    public Drawable ground;
    public Drawable mountains;
    public Drawable bigWood;
    public Drawable wood;
    public Drawable tree;

    public TimeOfDay timeOfDay = TimeOfDay.Day;

    public ForegroundView(Context context) {
        this(context, null, 0);
    }

    public ForegroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Throws NullPointerException while ground is still null, so it needs setSeasonAndTime or an
     * editor draw first.
     */
    public final Pair<Integer, Integer> getGroundSize() {
        return new Pair<>(ground.getIntrinsicWidth(), ground.getIntrinsicHeight());
    }

    public final TimeOfDay getTimeOfDay() {
        return timeOfDay;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Ground stands in for all five layers, since setSeasonAndTime assigns them together.
        if (ground == null) {
            if (!isInEditMode()) {
                return;
            }
            ground = WeatherUtils.loadDrawable(this, R.drawable.ws_ground_spring_day);
            mountains = WeatherUtils.loadDrawable(this, R.drawable.ws_mountains_summer_day);
            bigWood = WeatherUtils.loadDrawable(this, R.drawable.ws_big_wood_spring_day);
            wood = WeatherUtils.loadDrawable(this, R.drawable.ws_wood_spring_day);
            tree = WeatherUtils.loadDrawable(this, R.drawable.ws_tree_spring_day);
        }

        System.out.println("scene: draw foreground");

        // The horizontal factor is 1 minus the mountains' share of the ground width, e.g. 600 of
        // 1000 pixels gives 0.4.
        WeatherUtils.placeDrawable(this, mountains,
                1F - (float) mountains.getIntrinsicWidth() / ground.getIntrinsicWidth(), 1.79F);
        mountains.draw(canvas);

        WeatherUtils.placeDrawableAt(this, bigWood, 0.0, 1.17);
        bigWood.draw(canvas);

        WeatherUtils.placeDrawableAt(this, wood, 0.66, 1.5);
        wood.draw(canvas);

        // The ground spans the full width and rises its scaled height from the bottom, e.g. view
        // height 2000, scale 2 and intrinsic height 300 put its top at 1400.
        ground.setBounds(0,
                (int) (getHeight() - SceneViewGroup.Companion.getScale() * ground.getIntrinsicHeight()),
                getWidth(),
                getHeight());
        ground.draw(canvas);

        // The pair's first value is used as the scene width and its second as the scene height.
        Pair<?, ?> sceneSize = SceneViewGroup.Companion.getSceneSize();
        double sceneWidth = ((Number) sceneSize.getFirst()).doubleValue();
        double sceneHeight = ((Number) sceneSize.getSecond()).doubleValue();
        // The tree is centred at 13% of the scene width, with its bottom 85% of the scene height
        // above the view's bottom, all scaled. The half width uses integer division, so an odd
        // width of 101 gives 50.
        tree.setBounds(
                (int) ((sceneWidth * 0.13 - tree.getIntrinsicWidth() / 2) * SceneViewGroup.Companion.getScale()),
                (int) (getHeight() - (sceneHeight * 0.85 + tree.getIntrinsicHeight()) * SceneViewGroup.Companion.getScale()),
                (int) ((sceneWidth * 0.13 + tree.getIntrinsicWidth() / 2) * SceneViewGroup.Companion.getScale()),
                (int) (getHeight() - sceneHeight * 0.85 * SceneViewGroup.Companion.getScale()));
        tree.draw(canvas);
    }

    public final void setSeasonAndTime(Season season, TimeOfDay timeOfDay) {
        // Only the time of day is kept, for getTimeOfDay; the season is used just for the lookups
        // below.
        this.timeOfDay = timeOfDay;

        ground = WeatherUtils.loadDrawable(this, WeatherUtils.drawableIdForDefault(this, "ground", season, timeOfDay, null, 8));
        mountains = WeatherUtils.loadDrawable(this, WeatherUtils.drawableIdForDefault(this, "mountains", season, timeOfDay, null, 8));
        bigWood = WeatherUtils.loadDrawable(this, WeatherUtils.drawableIdForDefault(this, "big_wood", season, timeOfDay, null, 8));
        wood = WeatherUtils.loadDrawable(this, WeatherUtils.drawableIdForDefault(this, "wood", season, timeOfDay, null, 8));
        tree = WeatherUtils.loadDrawable(this, WeatherUtils.drawableIdForDefault(this, "tree", season, timeOfDay, null, 8));

        this.invalidate();
    }

    /**
     * Weather does not change the foreground, so this call has no effect.
     */
    public final void setWeather(WeatherData weather) {
    }
}
