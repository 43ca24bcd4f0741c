package standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the weather-API stand-in for a test and points WeatherService at it.
 */
public class StandIn extends ExternalResource {
    public WeatherApiServer server;

    @Override
    protected void before() throws Throwable {
        // The view model factory keeps the first test's Application in a static field; each test
        // gets its own, as each process has one.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        server = WeatherApiServer.start(0);
        System.setProperty("weatherlive.api.url", server.url());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("weatherlive.api.url");
    }

    /** Runs the main looper until the condition holds (requests run on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The host's part that Robolectric leaves out: starting the app's content providers, here
     * WorkManager's start-up, for this test's application (the previous test's instance is dropped).
     */
    public static void startWorkManager() throws ReflectiveOperationException {
        for (String name : new String[] {"WorkManagerImpl.sDefaultInstance", "WorkManagerImpl.sDelegatedInstance", "AppInitializer.sInstance"}) {
            Class<?> owner = name.startsWith("App") ? AppInitializer.class : WorkManagerImpl.class;
            Field field = owner.getDeclaredField(name.substring(name.indexOf('.') + 1));
            field.setAccessible(true);
            field.set(null, null);
        }
        Robolectric.setupContentProvider(InitializationProvider.class, "com.bririlor.weatherlive.free.androidx-startup");
    }

    /** Grants the location permission and sets the device's last known location. */
    public static void setDeviceLocation(double latitude, double longitude) {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE))
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }
}
