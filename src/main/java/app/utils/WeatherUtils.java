package app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.astro.sun.SunCalculator;
import app.datetime.CalendarClock;
import app.datetime.Clock;
import app.graph.scroll.HourDistanceComparator;
import app.graph.scroll.ScrollToPositionRunnable;
import app.location.GeoLocationUtil;
import app.location.base.GeoPoint;
import app.ui.clouds.ResourceNotFoundException;

import com.bririlor.weatherlive.model.PrecipitationState;
import com.bririlor.weatherlive.model.Season;
import com.bririlor.weatherlive.model.TimeOfDay;
import com.bririlor.weatherlive.model.WeatherData;
import com.bririlor.weatherlive.scene.SceneViewGroup;
import com.bririlor.weatherlive.view.GraphView;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Drawables and texts of the weather: state icons and texts, the wind arrow, and the scene's parts
 * by season, time of day and precipitation.
 */
public final class WeatherUtils {

    private WeatherUtils() {
    }

    /**
     * The icon of the weather's state by day or by night: ic_state_<state>_day or _night.
     */
    public static int getStateIconId(WeatherData weather, Context context, boolean isDay) {
        String name = "ic_state_" + weather.getWeatherState().name().toLowerCase(Locale.US) + (isDay ? "_day" : "_night");
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static void setStateIcon(ImageView view, WeatherData weather, boolean isDay) {
        view.setImageResource(getStateIconId(weather, view.getContext(), isDay));
    }

    /**
     * The state's description, string state_<state>.
     */
    public static void setStateText(TextView view, WeatherData weather) {
        Context context = view.getContext();
        String name = "state_" + weather.getWeatherState().name().toLowerCase(Locale.US);
        view.setText(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    /**
     * The arrow points where the wind blows to, away from the direction it comes from.
     */
    public static void rotateWindIcon(ImageView view, int windDirection) {
        view.setRotation(windDirection + 180F);
    }

    /**
     * The hourly entry nearest to the part of the day: 0 night (02:00), 1 morning (08:00), 2 midday
     * (14:00), 3 evening (20:00).
     */
    public static WeatherData getPartOfDay(List<WeatherData> hourly, int part) {
        return Collections.min(hourly, new HourDistanceComparator<>(part));
    }

    public static Drawable loadDrawable(View view, int id) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), id);
        if (drawable == null) {
            throw new ResourceNotFoundException();
        }
        return drawable;
    }

    /**
     * ws_<part>_<season>_<time of day>, with _rain or _snow when it rains or snows.
     */
    public static int drawableIdFor(View view, String part, Season season, TimeOfDay time, PrecipitationState precipitation) {
        String name = "ws_" + part + "_" + season.getId() + "_" + time.getId()
            + (precipitation == PrecipitationState.NoPrecipitation ? "" : "_" + precipitation.getId());
        int id = view.getResources().getIdentifier(name, "drawable", view.getContext().getPackageName());
        if (id == 0) {
            throw new ResourceNotFoundException();
        }
        return id;
    }

    /**
     * drawableIdFor with the default arguments that the mask selects: bit 8, no precipitation.
     */
    public static int drawableIdForDefault(View view, String part, Season season, TimeOfDay time, PrecipitationState precipitation, int mask) {
        return drawableIdFor(view, part, season, time, (mask & 8) != 0 ? PrecipitationState.NoPrecipitation : precipitation);
    }

    public static PrecipitationState getPrecipitationState(WeatherData weather) {
        if (weather.getWeatherState().isRain()) {
            return PrecipitationState.Rain;
        }
        return weather.getWeatherState().isSnow() || weather.getWeatherState().isSleet()
            ? PrecipitationState.Snow : PrecipitationState.NoPrecipitation;
    }

    /**
     * Sizes the drawable to its scaled intrinsic size, its left edge at x times the view's width and
     * its top y scene heights (scaled) above the view's bottom.
     */
    public static void placeDrawable(View view, Drawable drawable, float x, float y) {
        float scale = SceneViewGroup.Companion.getScale();
        int left = (int) (x * view.getWidth());
        int top = (int) (view.getHeight() - y * SceneViewGroup.Companion.getSceneSize().getSecond() * scale);
        drawable.setBounds(left, top, left + (int) (drawable.getIntrinsicWidth() * scale),
            top + (int) (drawable.getIntrinsicHeight() * scale));
    }

    public static void placeDrawableAt(View view, Drawable drawable, double x, double y) {
        placeDrawable(view, drawable, (float) x, (float) y);
    }

    /**
     * Sets the scene to the place's season (by hemisphere) and its time of day now: night outside
     * sunrise to sunset, morning and evening the first and last three hours of the day.
     */
    public static void setSeasonAndTime(GeoPoint location, SceneViewGroup scene, WeatherData weather) {
        CalendarClock now = (CalendarClock) GeoLocationUtil.getCurrentDate(location);
        int month = location.getLatitude() >= 0 ? now.getMonth() : (now.getMonth() + 6) % 12;
        Season season = Season.values()[(month + 1) % 12 / 3];
        SunCalculator sun = GeoLocationUtil.getSunCalculator(location);
        CalendarClock sunrise = (CalendarClock) sun.getSunrise(now);
        CalendarClock sunset = (CalendarClock) sun.getSunset(now);
        TimeOfDay time;
        if (sunrise == null || sunset == null) {
            time = GeoLocationUtil.isDay(location) ? TimeOfDay.Day : TimeOfDay.Night;
        } else if (now.calendar.before(sunrise.calendar) || !now.calendar.before(sunset.calendar)) {
            time = TimeOfDay.Night;
        } else if (now.calendar.getTimeInMillis() - sunrise.calendar.getTimeInMillis() < 3 * 3600000L) {
            time = TimeOfDay.Morning;
        } else if (sunset.calendar.getTimeInMillis() - now.calendar.getTimeInMillis() < 3 * 3600000L) {
            time = TimeOfDay.Evening;
        } else {
            time = TimeOfDay.Day;
        }
        scene.setSeasonAndTime(season, time);
    }

    /**
     * Scrolls the horizontal scroll view that holds the graph to the hourly entry nearest the
     * clock's time of day.
     */
    public static void scrollGraphToTime(GraphView graph, int contentWidth, List<WeatherData> hourly, Clock clock) {
        ViewParent parent = graph.getParent();
        while (parent != null && !(parent instanceof HorizontalScrollView)) {
            parent = parent.getParent();
        }
        if (parent == null || hourly.isEmpty()) {
            return;
        }
        int time = (int) ((CalendarClock) clock).getHoursDecimal() / 60 * 100;
        int position = 0;
        for (int i = 1; i < hourly.size(); i++) {
            if (Math.abs(hourly.get(i).getTime() - time) < Math.abs(hourly.get(position).getTime() - time)) {
                position = i;
            }
        }
        ((View) parent).post(new ScrollToPositionRunnable((HorizontalScrollView) parent, contentWidth, position, hourly));
    }
}
