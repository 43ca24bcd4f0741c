/*
 * Builds a layered weather scene by inflating a layout and relaying season, time of day and
 * weather to its sky, clouds and foreground children, then running particle emitters for rain and
 * snow on top. setSeasonAndTime also reads the foreground's ground size and derives a scale from
 * the view width; onSizeChanged recomputes that scale on resize. Ground size and scale are static,
 * so every instance shares them and Companion exposes them. Child views are looked up by id once
 * and cached, and emitters persist across calls until the weather leaves their state.
 */
package com.bririlor.weatherlive.scene;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.ViewIds;
import common.effects.particles.ParticleEmitter;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.Season;
import com.bririlor.weatherlive.model.TimeOfDay;
import com.bririlor.weatherlive.model.WeatherData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.clouds.SceneDrawableProvider;

import java.util.HashMap;

public final class SceneViewGroup extends FrameLayout {
  /**
   * Each drawable is built by its provider on first use, which happens only when setWeather first
   * creates an emitter that needs it.
   */
  public final Lazy largeDropLazy = LazyKt.lazy(new SceneDrawableProvider(1, this));
  public final Lazy bigSnowflakeLazy = LazyKt.lazy(new SceneDrawableProvider(0, this));
  public final Lazy smallSnowflakeLazy = LazyKt.lazy(new SceneDrawableProvider(2, this));
  public ParticleEmitter rainEmitter;
  public ParticleEmitter bigSnowEmitter;
  public ParticleEmitter smallSnowEmitter;
  public TimeOfDay timeOfDay = TimeOfDay.Day;
  public static final SceneViewGroup.Companion Companion = new SceneViewGroup.Companion(null);
  public static float scaleFactor = 1.0F;
  /**
   * Until setSeasonAndTime runs, the ground size stays (1, 1), so scaleFactor simply equals the
   * view width.
   */
  public static Pair<Integer, Integer> groundSize = new Pair<>(1, 1);
  /**
   * Created on first lookup rather than in the constructor.
   */
  public HashMap viewCache;

  public View findCachedViewById(int id) {
    if(this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    // Keys are boxed ids; a lookup that found nothing stores null, so the next call searches
    // again.
    View view = (View)this.viewCache.get(id);
    if(view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  public final TimeOfDay getTimeOfDay() {
    return this.timeOfDay;
  }

  public final void setSeasonAndTime(Season season, TimeOfDay time) {
    this.timeOfDay = time;
    ((SkyView)this.findCachedViewById(ViewIds.skyView)).setSeasonAndTime(season, time);
    ((CloudsView)this.findCachedViewById(ViewIds.cloudsView)).setSeasonAndTime(season, time);
    ((ForegroundView)this.findCachedViewById(ViewIds.foregroundView)).setSeasonAndTime(season, time);
    // Read only after the foreground has taken the new season and time, so the scale uses its
    // updated ground width; a width of 1080 over a ground width of 540 gives 2.0.
    groundSize = ((ForegroundView)this.findCachedViewById(ViewIds.foregroundView)).getGroundSize();
    scaleFactor = (float)this.getWidth() / groundSize.getFirst().intValue();
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Uses the ground size from the last setSeasonAndTime, or (1, 1) before it, so a resize keeps
    // the scale current without reloading any drawables.
    scaleFactor = (float)w / groundSize.getFirst().intValue();
  }

  private final Drawable getLargeDrop() {
    return (Drawable)this.largeDropLazy.getValue();
  }

  private final Drawable getBigSnowflake() {
    return (Drawable)this.bigSnowflakeLazy.getValue();
  }

  private final Drawable getSmallSnowflake() {
    return (Drawable)this.smallSnowflakeLazy.getValue();
  }

  public final void setWeather(WeatherData weather) {
    ((SkyView)this.findCachedViewById(ViewIds.skyView)).setWeather(weather);
    ((CloudsView)this.findCachedViewById(ViewIds.cloudsView)).setWeather(weather);
    ((ForegroundView)this.findCachedViewById(ViewIds.foregroundView)).setWeather(weather);
    // Each emitter is created only while its slot is empty, so repeated calls in the same weather
    // keep the running particles instead of restarting them.
    if(weather.getWeatherState().isRain()) {
      if(this.rainEmitter == null) {
        ParticleEmitter emitter = new ParticleEmitter(this, 80, this.getLargeDrop(), 3000L);
        emitter.setSpeedAndAngleRange(0.3F, 0.4F, 62, 62);
        emitter.emit(this.findCachedViewById(ViewIds.emitter), Gravity.BOTTOM, 15);
        this.rainEmitter = emitter;
      }
    } else {
      ParticleEmitter emitter = this.rainEmitter;
      if(emitter != null) {
        emitter.cancel();
      }

      // Clearing the slot after cancelling makes the next rainy update build a fresh emitter.
      this.rainEmitter = null;
    }

    // Snow and sleet share both flake emitters, which start and stop together; this check is
    // separate from the rain check, so a state reporting both rain and snow runs all three
    // emitters.
    if(!weather.getWeatherState().isSnow() && !weather.getWeatherState().isSleet()) {
      ParticleEmitter emitter = this.bigSnowEmitter;
      if(emitter != null) {
        emitter.cancel();
      }

      this.bigSnowEmitter = null;
      emitter = this.smallSnowEmitter;
      if(emitter != null) {
        emitter.cancel();
      }

      this.smallSnowEmitter = null;
    } else {
      if(this.bigSnowEmitter == null) {
        ParticleEmitter emitter = new ParticleEmitter(this, 40, this.getBigSnowflake(), 10000L);
        emitter.setSpeedAndAngleRange(0.05F, 0.07F, 80, 80);
        emitter.emit(this.findCachedViewById(ViewIds.emitter), Gravity.BOTTOM, 3);
        this.bigSnowEmitter = emitter;
      }

      if(this.smallSnowEmitter == null) {
        ParticleEmitter emitter = new ParticleEmitter(this, 60, this.getSmallSnowflake(), 20000L);
        emitter.setSpeedAndAngleRange(0.02F, 0.04F, 80, 80);
        emitter.emit(this.findCachedViewById(ViewIds.emitter), Gravity.BOTTOM, 2);
        this.smallSnowEmitter = emitter;
      }
    }

  }

  public SceneViewGroup(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Inflating into this view supplies the sky, clouds, foreground and emitter children that
    // findCachedViewById later looks up.
    inflate(context, R.layout.view_scene, this);
  }

  // Applies the default arguments selected by the mask bits.
  public SceneViewGroup(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
  }

  public SceneViewGroup(Context context, AttributeSet attrs) {
    // Mask 4 keeps attrs and replaces defStyle with 0.
    this(context, attrs, 0, 4, null);
  }

  public SceneViewGroup(Context context) {
    // Mask 6 sets both bits, so attrs becomes null and defStyle 0.
    this(context, null, 0, 6, null);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }

    public final float getScale() {
      return SceneViewGroup.scaleFactor;
    }

    public final Pair<Integer, Integer> getSceneSize() {
      return SceneViewGroup.groundSize;
    }
  }
}
