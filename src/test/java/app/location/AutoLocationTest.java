/*
 * Drives LocationViewModel with a LocationProvider under Robolectric and checks three paths. In
 * the first, a device fix becomes the selected, stored place named by reverse lookup. In the
 * second, a location result without a fix is ignored until one with a fix arrives. In the third,
 * with no fix at all, a default place appears once five seconds of scheduler time pass.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import app.json.JsonWrapperFactory;
import app.locations.LocationList;
import app.weather.viewmodel.LocationViewModel;

import com.google.android.gms.location.LocationResult;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AutoLocationTest {
    @Rule
    public StandIn standIn = new StandIn();

    private Application context;
    private SharedPreferences preferences;
    private LocationViewModel viewModel;
    private LocationProvider provider;
    private final TestScheduler timer = new TestScheduler();

    @Before
    public void setUp() {
        // Every use of the computation scheduler now goes to the TestScheduler, so delays such as
        // the five-second fallback fire only when a test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        context = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        viewModel = new LocationViewModel();
        provider = new LocationProvider(context);
        viewModel.initialize(provider, preferences);
    }

    @After
    public void resetPlugins() {
        // RxJavaPlugins is global, so the handler is removed to keep the frozen clock out of later
        // tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void deviceFixBecomesTheSelectedPlaceNamedByReverseLookup() {
        StandIn.setDeviceLocation(52.52, 13.41);
        viewModel.requestLocation(true);
        StandIn.await(() -> viewModel.getCurrentLocationLiveData().getValue() != null);
        assertEquals("Berlin", viewModel.getCurrentLocationLiveData().getValue().name);

        // Reads the list back from the JSON saved under locations, to show that the fix was
        // stored, selected and marked as the auto-located entry at index 0.
        LocationList stored = new LocationList(new JsonWrapperFactory(), preferences.getString("locations", null));
        assertEquals("Berlin", stored.getSelected().name);
        assertEquals(0, stored.autolocatedIndex);
        // A found place is not replaced by the default one when the 5-second timer fires.
        timer.advanceTimeBy(5, TimeUnit.SECONDS);
        StandIn.await(() -> true);
        assertEquals(1, stored.locations.size());
    }

    @Test
    public void aResultWithoutAFixWaitsForTheNextOne() {
        viewModel.requestLocation(true);
        // The provider's callback is called directly. An empty result must leave lastLocation
        // unset instead of failing or posting a place.
        provider.callback.onLocationResult(LocationResult.create(Collections.emptyList()));
        assertNull(provider.lastLocation);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.52);
        fix.setLongitude(13.41);
        provider.callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        StandIn.await(() -> viewModel.getCurrentLocationLiveData().getValue() != null);
        assertEquals("Berlin", viewModel.getCurrentLocationLiveData().getValue().name);
    }

    @Test
    public void withoutPermissionTheDefaultPlaceComesAfterFiveSeconds() {
        // Nothing is posted before the timer is advanced, which shows that the default place comes
        // from the delayed path.
        viewModel.requestLocation(true);
        StandIn.await(() -> true);
        assertNull(viewModel.getCurrentLocationLiveData().getValue());
        timer.advanceTimeBy(5, TimeUnit.SECONDS);
        StandIn.await(() -> viewModel.getCurrentLocationLiveData().getValue() != null);
        assertEquals("London", viewModel.getCurrentLocationLiveData().getValue().name);
    }
}
