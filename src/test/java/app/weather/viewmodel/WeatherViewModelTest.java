/*
 * Tests WeatherViewModel against the local API server. One load publishes the current weather, a
 * 15-day forecast, today's 24 hours and 12 months of climate, then reloads on a 30-minute timer; a
 * failed request publishes an error message instead. RxJava's computation scheduler is replaced
 * with a virtual clock so the timer can be driven by hand.
 */
package app.weather.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.datetime.ApiDate;
import app.location.GeoLocationUtil;
import app.location.base.GeoPoint;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class WeatherViewModelTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * A fixed London point with its time zone, shared with HistoryViewModelTest.
     */
    static GeoPoint london() {
        GeoPoint place = new GeoPoint(51.517, -0.106, "London", "City of London", "United Kingdom");
        place.timeZone = "Europe/London";
        return place;
    }

    @After
    public void resetPlugins() {
        // Restores RxJava's real schedulers so the virtual clock does not carry over into later
        // tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void loadWeatherPublishesAllSectionsAndReloadsAfterThirtyMinutes() {
        TestScheduler timer = new TestScheduler();
        // Anything scheduled on the computation scheduler now runs only when advanceTimeBy moves
        // this clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        WeatherViewModel viewModel = new WeatherViewModel();
        GeoPoint place = london();
        viewModel.loadWeather(place);
        StandIn.await(() -> viewModel.getWeatherData().getValue() != null);

        assertEquals(15, viewModel.getDailyForecast().getValue().size());
        // Today is taken in the place's own time zone, so the expected date follows Europe/London
        // rather than the host's zone.
        assertEquals(ApiDate.format(GeoLocationUtil.getCurrentDate(place)), viewModel.getTodayWeather().getValue().getDate());
        assertEquals(24, viewModel.getTodayWeather().getValue().getHourly().size());
        assertEquals(12, viewModel.getMonthlyClimate().getValue().size());
        assertEquals(place, viewModel.getLocation());
        assertNull(viewModel.getErrorMessage().getValue());

        // The reload after 30 minutes requests again: with the server gone it reports the failure.
        standIn.server.stop();
        timer.advanceTimeBy(30, TimeUnit.MINUTES);
        StandIn.await(() -> viewModel.getErrorMessage().getValue() != null);
        // The failed reload adds an error but leaves the weather that was already published in
        // place.
        assertNotNull(viewModel.getWeatherData().getValue());
    }

    @Test
    public void failedRequestPublishesErrorMessage() {
        standIn.server.stop();
        WeatherViewModel viewModel = new WeatherViewModel();
        viewModel.loadWeather(london());
        StandIn.await(() -> viewModel.getErrorMessage().getValue() != null);
        assertNull(viewModel.getWeatherData().getValue());
    }
}
