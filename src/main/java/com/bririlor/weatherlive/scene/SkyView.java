/*
 * Paints the scene's sky background and, when the sky is not overcast, a sun by day or a moon with
 * stars at night. Drawables are chosen by season, time of day and precipitation state.
 * setSeasonAndTime and setWeather each store their part of that state and reload the sky from the
 * combined values, so they may be called in either order. onDraw only paints what those calls have
 * loaded.
 */
package com.bririlor.weatherlive.scene;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.ui.clouds.MoonDrawableProvider;
import app.utils.WeatherUtils;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.PrecipitationState;
import com.bririlor.weatherlive.model.Season;
import com.bririlor.weatherlive.model.TimeOfDay;
import com.bririlor.weatherlive.model.WeatherData;
import com.bririlor.weatherlive.model.WeatherState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SkyView extends View {
  public boolean overcast;
  /**
   * Built by its provider the first time a clear night is drawn.
   */
  public final Lazy moonAndStarsLazy = LazyKt.lazy(new MoonDrawableProvider(this));
  public Drawable skyDrawable;
  public Drawable sunDrawable;
  /**
   * Starting spot passed to placeDrawable; setSeasonAndTime overwrites it for each time of day.
   */
  public final PointF sunPosition = new PointF(0.15F, 2.2F);
  public TimeOfDay timeOfDay = TimeOfDay.Day;
  public Season season = Season.Summer;
  public PrecipitationState precipitation = PrecipitationState.NoPrecipitation;

  public final TimeOfDay getTimeOfDay() {
    return this.timeOfDay;
  }

  public final void setSeasonAndTime(Season season, TimeOfDay time) {
    this.season = season;
    this.timeOfDay = time;
    // Uses the stored precipitation, with the rainy sky for an overcast dry sky as in setWeather.
    this.skyDrawable = WeatherUtils.loadDrawable(this, WeatherUtils.drawableIdFor(this, "sky", season, time,
        this.overcast && this.precipitation == PrecipitationState.NoPrecipitation ? PrecipitationState.Rain : this.precipitation));
    // At night the sun is not reloaded, so the last daytime sun drawable stays held even though
    // onDraw does not show it.
    if(time != TimeOfDay.Night) {
      this.sunDrawable = WeatherUtils.loadDrawable(this, WeatherUtils.drawableIdFor(this, "sun", season, time, this.precipitation));
    }

    switch(time) {
    case Night:
      // Set even though onDraw never places the sun at night.
      this.sunPosition.set(0.0F, 0.0F);
      break;
    case Morning:
      this.sunPosition.set(0.02F, 2.0F);
      break;
    case Day:
      this.sunPosition.set(0.33F, 2.4F);
      break;
    case Evening:
      this.sunPosition.set(0.5F, 2.0F);
      break;
    // Any other time value leaves the previous sun position unchanged.
    default:
      break;
    }

    this.invalidate();
  }

  private final Drawable getMoonAndStars() {
    return (Drawable)this.moonAndStarsLazy.getValue();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if(this.skyDrawable == null) {
      // Outside the layout editor, a sky that has not been loaded yet means nothing is painted;
      // the editor preview instead falls back to fixed spring-day drawables so the view shows
      // something.
      if(!this.isInEditMode()) {
        return;
      }

      this.skyDrawable = WeatherUtils.loadDrawable(this, R.drawable.ws_sky_spring_day);
      this.sunDrawable = WeatherUtils.loadDrawable(this, R.drawable.ws_sun_spring_day);
    }

    // The sky is stretched over the whole view on every draw, so size changes need no extra
    // handling.
    this.skyDrawable.setBounds(0, 0, this.getWidth(), this.getHeight());
    this.skyDrawable.draw(canvas);
    // Overcast hides the sun and the moon alike.
    if(!this.overcast) {
      if(this.timeOfDay != TimeOfDay.Night) {
        PointF position = this.sunPosition;
        WeatherUtils.placeDrawable(this, this.sunDrawable, position.x, position.y);
        // sunDrawable is loaded for a non-night time by setSeasonAndTime or setWeather, or in the
        // editor preview.
        this.sunDrawable.draw(canvas);
      } else {
        // The moon and stars are placed before each draw, so a resize repositions them.
        WeatherUtils.placeDrawable(this, this.getMoonAndStars(), 0.0F, 2.3F);
        this.getMoonAndStars().draw(canvas);
      }
    }

  }

  public final void setWeather(WeatherData weather) {
    this.precipitation = WeatherUtils.getPrecipitationState(weather);
    // Any of the three states, or cloud cover above 90, counts as overcast: a cover of 90 does
    // not, 91 does.
    this.overcast = weather.getWeatherState() == WeatherState.Overcast || weather.getWeatherState() == WeatherState.Fog || weather.getWeatherState() == WeatherState.Mist || weather.getCloudCover() > 90;
    // An overcast sky without precipitation uses the rainy sky.
    PrecipitationState skyState = this.precipitation;
    if(this.precipitation == PrecipitationState.NoPrecipitation && this.overcast) {
      skyState = PrecipitationState.Rain;
    }

    // Uses the stored season and time, which stay Summer and Day until setSeasonAndTime runs; a
    // daytime sun not loaded yet is loaded for them too.
    this.skyDrawable = WeatherUtils.loadDrawable(this, WeatherUtils.drawableIdFor(this, "sky", this.season, this.timeOfDay, skyState));
    // Once a sun is loaded it is kept here, so a precipitation change alone does not reload it;
    // setSeasonAndTime does.
    if(this.sunDrawable == null && this.timeOfDay != TimeOfDay.Night) {
      this.sunDrawable = WeatherUtils.loadDrawable(this, WeatherUtils.drawableIdFor(this, "sun", this.season, this.timeOfDay, this.precipitation));
    }
    this.invalidate();
  }

  public SkyView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  // Applies the default arguments selected by the mask bits.
  public SkyView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
  }

  public SkyView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  public SkyView(Context context) {
    this(context, null, 0, 6, null);
  }
}
