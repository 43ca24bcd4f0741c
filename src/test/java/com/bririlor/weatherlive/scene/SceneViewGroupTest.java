/*
 * Tests the scene views. SceneViewGroup picks sky, cloud and ground drawables by the place's
 * season, time of day and precipitation, and runs rain or snow emitters as child views only while
 * it rains or snows. SkyView handles drawing before a season is set, and CloudsView handles
 * replacing its clouds. Drawables are identified by the resource id Robolectric records for them,
 * compared with ids looked up by name.
 */
package com.bririlor.weatherlive.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import app.datetime.CalendarClock;
import app.location.GeoLocationUtil;
import app.location.base.GeoPoint;
import app.utils.WeatherUtils;

import com.bririlor.weatherlive.model.Season;
import com.bririlor.weatherlive.model.TimeOfDay;
import com.bririlor.weatherlive.model.WeatherData;
import com.bririlor.weatherlive.model.WeatherState;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SceneViewGroupTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Measures and lays out the scene at exactly 1080 × 1920 so its children have a size before
     * any weather is set.
     */
    private SceneViewGroup scene() {
        SceneViewGroup scene = new SceneViewGroup(context);
        scene.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        scene.layout(0, 0, 1080, 1920);
        return scene;
    }

    private static WeatherData weather(WeatherState state, int cloudCover) {
        // Only the state and cloud cover vary; the other readings are fixed.
        return new WeatherData(0, state, 5, 3, 10, 90, cloudCover, 1f, 80, 1010);
    }

    private int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private int id(String name) {
        // getIdentifier returns 0 for a name with no drawable, so a missing variant fails the
        // comparison instead of throwing.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** The season by month, flipped south of the equator. */
    private static String season(GeoPoint place) {
        // Months serve as indexes 0 to 11, with January first, into the table below.
        int month = ((CalendarClock) GeoLocationUtil.getCurrentDate(place)).getMonth();
        if (place.getLatitude() < 0) {
            // South of the equator the season moves six months on: January, 0, becomes 6, summer,
            // and March, 2, becomes 8, autumn.
            month = (month + 6) % 12;
        }
        return new String[] {"winter", "winter", "spring", "spring", "spring", "summer", "summer", "summer",
            "autumn", "autumn", "autumn", "winter"}[month];
    }

    private void assertScene(GeoPoint place, WeatherState state, String precipitation) {
        SceneViewGroup scene = scene();
        WeatherData weather = weather(state, 50);
        WeatherUtils.setSeasonAndTime(place, scene, weather);
        scene.setWeather(weather);
        // Expected names join the season and the time-of-day id, such as winter_morning; sky and
        // clouds add the precipitation suffix, but the ground does not.
        String seasonAndTime = season(place) + "_" + scene.getTimeOfDay().getId();
        SkyView sky = scene.findViewById(app.ui.ViewIds.skyView);
        CloudsView clouds = scene.findViewById(app.ui.ViewIds.cloudsView);
        ForegroundView foreground = scene.findViewById(app.ui.ViewIds.foregroundView);
        assertEquals(id("ws_sky_" + seasonAndTime + precipitation), resId(sky.skyDrawable));
        assertEquals(id("ws_clouds_" + seasonAndTime + precipitation), resId(clouds.cloudsDrawable));
        assertEquals(id("ws_ground_" + seasonAndTime), resId(foreground.ground));
        // Any time of day other than Night must agree with GeoLocationUtil.isDay for the place.
        assertEquals(GeoLocationUtil.isDay(place), scene.getTimeOfDay() != com.bririlor.weatherlive.model.TimeOfDay.Night);
    }

    @Test
    public void sceneShowsTheSeasonTimeOfDayAndPrecipitationOfThePlace() {
        GeoPoint london = new GeoPoint(51.517, -0.106, "London", "", "");
        london.timeZone = "Europe/London";
        GeoPoint sydney = new GeoPoint(-33.883, 151.217, "Sydney", "", "");
        sydney.timeZone = "Australia/Sydney";
        // The expectations follow the real current date and clock in each time zone, so different
        // runs check different drawables.
        assertScene(london, WeatherState.ModerateRain, "_rain");
        assertScene(sydney, WeatherState.LightSnow, "_snow");
        assertScene(sydney, WeatherState.Clear, "");
    }

    @Test
    public void particlesRunOnlyWhileItRainsOrSnows() {
        SceneViewGroup scene = scene();
        scene.setWeather(weather(WeatherState.HeavyRain, 90));
        assertNotNull(scene.rainEmitter);
        assertNull(scene.bigSnowEmitter);
        // Two seconds of main-looper time let the rain emitter spawn particles, and their count
        // must stay at or below 80.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(scene.rainEmitter.particles.isEmpty());
        assertTrue(scene.rainEmitter.particles.size() <= 80);

        // Sleet replaces the rain emitter with a big and a small snow emitter.
        scene.setWeather(weather(WeatherState.HeavySleet, 90));
        assertNull(scene.rainEmitter);
        assertNotNull(scene.bigSnowEmitter);
        assertNotNull(scene.smallSnowEmitter);

        int children = scene.getChildCount();
        scene.setWeather(weather(WeatherState.Clear, 0));
        assertNull(scene.bigSnowEmitter);
        assertNull(scene.smallSnowEmitter);
        // Clear weather removes both snow emitters from the view tree, leaving two fewer children.
        assertEquals(children - 2, scene.getChildCount());
    }

    @Test
    public void theSkyDrawsBeforeItsSeasonIsSetAndStaysOvercastWhenTheSeasonChanges() {
        SkyView sky = scene().findViewById(app.ui.ViewIds.skyView);
        sky.setWeather(weather(WeatherState.Clear, 0));
        // Drawing before setSeasonAndTime has been called uses the summer day sun.
        sky.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        assertEquals(id("ws_sun_summer_day"), resId(sky.sunDrawable));

        sky.setWeather(weather(WeatherState.Overcast, 100));
        sky.setSeasonAndTime(Season.Winter, TimeOfDay.Morning);
        // Overcast with full cloud cover selects the rain sky of the new season and time.
        assertEquals(id("ws_sky_winter_morning_rain"), resId(sky.skyDrawable));
    }

    @Test
    public void newCloudsStopTheAnimationsOfThoseTheyReplace() {
        CloudsView clouds = scene().findViewById(app.ui.ViewIds.cloudsView);
        clouds.setWeather(weather(WeatherState.Overcast, 100));
        ValueAnimator first = clouds.clouds[0].animator;
        assertTrue(first.isStarted());
        clouds.setWeather(weather(WeatherState.Overcast, 100));
        // Setting the weather again stops the animator of each cloud it replaces.
        assertFalse(first.isStarted());
    }
}
