/*
 * Tests NotificationWorker and its boot scheduling under Robolectric, with a fresh WorkManager and
 * the local API server. The first test stores Tokyo as the selected place and Fahrenheit and miles
 * per hour as units. It then fetches the same current conditions straight from the API to compute
 * the expected text and icon, runs the worker and inflates the notification's views. The second
 * test sends a boot broadcast and checks the unique periodic work it enqueues.
 */
package com.bririlor.weatherlive.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.api.model.Coordinates;
import app.location.base.GeoPoint;
import app.weather.mapper.CurrentConditionMapper;
import app.weather.mapper.WeatherService;
import app.weather.viewmodel.LocationViewModel;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.WeatherData;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class NotificationWorkerTest {
    @Rule
    public StandIn standIn = new StandIn();

    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void startWorkManager() throws Exception {
        StandIn.startWorkManager();
    }

    private Notification runWorker() {
        // Enqueued work runs off the test thread, so the test waits until the notification with id
        // 1 is posted.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(NotificationWorker.class));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        StandIn.await(() -> shadowOf(manager).getNotification(1) != null);
        return shadowOf(manager).getNotification(1);
    }

    private static String text(View views, int id) {
        return ((TextView) views.findViewById(id)).getText().toString();
    }

    @Test
    public void workerPostsTheCurrentConditionsOfTheSelectedPlace() {
        LocationViewModel locations = new LocationViewModel();
        // Saves Tokyo as the selected place in the default preferences.
        locations.initialize(new app.location.LocationProvider(context), PreferenceManager.getDefaultSharedPreferences(context));
        GeoPoint tokyo = new GeoPoint(35.69, 139.692, "Tokyo", "Tokyo", "Japan");
        tokyo.timeZone = "Asia/Tokyo";
        locations.selectLocation(tokyo);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("speed_scale", "milesPerHour").putString("temperature_scale", "fahrenheit").commit();
        WeatherService service = new WeatherService();
        // Reads the current conditions from the same server and maps them with
        // CurrentConditionMapper to derive the expected text.
        WeatherData now = (WeatherData) service.api.getWeather(new Coordinates(35.69, 139.692))
            .map(new CurrentConditionMapper(service)).blockingGet();

        Notification notification = runWorker();
        View views = notification.contentView.apply(context, new FrameLayout(context));
        assertEquals("Tokyo", text(views, R.id.locationTextView));
        // Converts Celsius to Fahrenheit with truncating integer division: 20 gives 68, and -3
        // gives -27 / 5 = -5, plus 32, which is 27.
        int fahrenheit = 9 * now.getTemperature() / 5 + 32;
        assertEquals(fahrenheit + "°", text(views, R.id.temperatureTextView));
        // 0.621371 is miles per kilometre, so the speed is taken as kilometres per hour and
        // rounded.
        assertEquals("Wind " + Math.round(now.getWindSpeed() * 0.621371f) + " mph", text(views, R.id.windTextView));
        // Icon names encode the Fahrenheit value: 68 gives tp68, -5 gives tm5 and 0 gives t0.
        String icon = fahrenheit > 0 ? "tp" + fahrenheit : fahrenheit < 0 ? "tm" + -fahrenheit : "t0";
        assertEquals(context.getResources().getIdentifier(icon, "drawable", context.getPackageName()),
            notification.getSmallIcon().getResId());
        assertEquals("wwo.weatherlive.currentcondition", notification.getChannelId());
    }

    @Test
    public void bootEnqueuesTheUniquePeriodicWork() throws Exception {
        // setPackage limits the broadcast to this app's receivers.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        StandIn.await(() -> true);
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("get_weather").get();
        assertEquals(1, work.size());
        // Periodic work never reaches a finished state, and WorkManager tags each request with its
        // worker's class name, which identifies the worker here.
        assertFalse(work.get(0).getState().isFinished());
        assertTrue(work.get(0).getTags().contains(NotificationWorker.class.getName()));
    }
}
