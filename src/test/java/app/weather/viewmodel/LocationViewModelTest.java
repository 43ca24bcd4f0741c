/*
 * Tests LocationViewModel with the default SharedPreferences and the local API server. Search
 * results and search errors are published through LiveData, and selections are saved under the
 * "locations" key. A fresh view model built on the same preferences reads that list back, and the
 * default place, London, is set without any request.
 */
package app.weather.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.json.JsonWrapperFactory;
import app.location.LocationProvider;
import app.location.base.GeoPoint;
import app.locations.LocationList;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class LocationViewModelTest {
    @Rule
    public StandIn standIn = new StandIn();

    private Context context;
    private SharedPreferences preferences;
    private LocationViewModel viewModel;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Each test starts from one view model; the persistence test builds a second one from the
        // same preferences to check what was saved.
        viewModel = newViewModel();
    }

    private LocationViewModel newViewModel() {
        LocationViewModel model = new LocationViewModel();
        model.initialize(new LocationProvider(context), preferences);
        return model;
    }

    private List<GeoPoint> search(String query) {
        // Clearing first keeps await from returning the previous query's results, since await only
        // waits for a non-null value.
        viewModel.clearSearchResults();
        viewModel.searchLocations(query);
        StandIn.await(() -> viewModel.getSearchResultsLiveData().getValue() != null);
        return viewModel.getSearchResultsLiveData().getValue();
    }

    @Test
    public void searchResultsArePublished() {
        List<GeoPoint> results = search("tok");
        assertEquals(1, results.size());
        GeoPoint tokyo = results.get(0);
        assertEquals("Tokyo", tokyo.name);
        assertEquals("Japan", tokyo.description);
        assertEquals("Asia/Tokyo", tokyo.timeZone);
        // Asia/Tokyo is nine hours ahead of UTC, and 9 × 60 = 540, so the offset is in minutes.
        assertEquals(540, tokyo.getTzOffset());
        // A query with no match publishes an empty list rather than null; otherwise the await
        // inside search would time out.
        assertTrue(search("nowhere at all").isEmpty());
    }

    @Test
    public void failedSearchIsPublished() {
        standIn.server.stop();
        viewModel.searchLocations("Paris");
        StandIn.await(() -> viewModel.getSearchErrorLiveData().getValue() != null);
        assertNull(viewModel.getSearchResultsLiveData().getValue());
    }

    @Test
    public void savedListIsSelectedPersistedAndReadBack() {
        assertNull(viewModel.getCurrentLocationLiveData().getValue());
        GeoPoint paris = search("Paris").get(0);
        GeoPoint berlin = search("Berlin").get(0);
        // Selecting Berlin after Paris makes Berlin current and puts it at the front of the list.
        viewModel.selectLocation(paris);
        viewModel.selectLocation(berlin);
        assertEquals("Berlin", viewModel.getCurrentLocationLiveData().getValue().name);
        assertEquals("Berlin", viewModel.getLocationListLiveData().getValue().get(0).name);

        // setAutoLocated makes Paris current without adding it again, so the saved list below
        // still holds two places.
        viewModel.setAutoLocated(paris);
        assertEquals("Paris", viewModel.getCurrentLocationLiveData().getValue().name);

        LocationList stored = new LocationList(new JsonWrapperFactory(), preferences.getString("locations", null));
        assertEquals(2, stored.locations.size());
        GeoPoint restored = stored.getSelected();
        assertEquals("Paris", restored.name);
        assertEquals("Ile-de-France", restored.vicinity);
        assertEquals("France", restored.description);
        assertEquals("Europe/Paris", restored.timeZone);
        // The restored point keeps its name, vicinity, description, time zone, offset and latitude
        // through the JSON round trip.
        assertTrue(restored.hasTzOffset());
        assertEquals(paris.getLatitude(), restored.getLatitude(), 1e-9);

        // removeLocation returns true when it removes a place. In the reopened model, where the
        // place is no longer saved, it returns false, and Berlin is current once Paris is gone.
        assertTrue(viewModel.removeLocation(paris));
        LocationViewModel reopened = newViewModel();
        assertEquals("Berlin", reopened.getCurrentLocationLiveData().getValue().name);
        assertEquals(1, reopened.getLocationListLiveData().getValue().size());
        assertFalse(reopened.removeLocation(paris));
    }

    @Test
    public void defaultPlaceIsAddedWithoutNetworking() {
        // This is checked without await, so requestLocation(false) must set London before it
        // returns.
        viewModel.requestLocation(false);
        GeoPoint current = viewModel.getCurrentLocationLiveData().getValue();
        assertNotNull(current);
        assertEquals("London", current.name);
        assertEquals("Europe/London", current.timeZone);
    }
}
