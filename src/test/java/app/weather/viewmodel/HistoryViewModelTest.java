/*
 * Tests HistoryViewModel against the local API server that the StandIn rule starts. Loading a past
 * day publishes one DateWeather built from hourly and daily data, a failed request publishes only
 * an error, and postWeather publishes a given day directly. Requests finish off the main thread,
 * so the loading tests poll the LiveData through StandIn.await, which idles the main looper for up
 * to ten seconds.
 */
package app.weather.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.datetime.CalendarClock;
import app.location.base.GeoPoint;

import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.WeatherData;
import com.bririlor.weatherlive.model.WeatherState;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class HistoryViewModelTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Calendar months count from zero, so day(2015, Calendar.MARCH, 7) is the 7 March asserted
     * below as "2015-03-07".
     */
    private static CalendarClock day(int year, int month, int dayOfMonth) {
        return new CalendarClock(new GregorianCalendar(year, month, dayOfMonth));
    }

    @Test
    public void pastWeatherZipsHourlyAndDailyRequestsIntoOneDay() {
        HistoryViewModel viewModel = new HistoryViewModel();
        GeoPoint place = WeatherViewModelTest.london();
        viewModel.loadPastWeather(place, day(2015, Calendar.MARCH, 7));
        StandIn.await(() -> viewModel.getWeatherLiveData().getValue() != null);

        DateWeather weather = viewModel.getWeatherLiveData().getValue();
        assertEquals("2015-03-07", weather.getDate());
        // There are twenty-four hourly entries with times in hundreds, so the last one, index 23,
        // is 2300.
        assertEquals(24, weather.getHourly().size());
        assertEquals(2300, weather.getHourly().get(23).getTime());
        assertEquals(24, weather.getDayMean().getTime());
        assertSame(place, viewModel.getLocation());
        assertNull(viewModel.getErrorLiveData().getValue());
    }

    @Test
    public void failedRequestPublishesHistoryError() {
        // With the server stopped, every request fails, so the error LiveData fills while the
        // weather LiveData stays null.
        standIn.server.stop();
        HistoryViewModel viewModel = new HistoryViewModel();
        viewModel.loadPastWeather(WeatherViewModelTest.london(), day(2015, Calendar.MARCH, 7));
        StandIn.await(() -> viewModel.getErrorLiveData().getValue() != null);
        assertNull(viewModel.getWeatherLiveData().getValue());
    }

    @Test
    public void postWeatherPublishesAKnownDay() {
        HistoryViewModel viewModel = new HistoryViewModel();
        GeoPoint place = WeatherViewModelTest.london();
        DateWeather known = new DateWeather("2020-01-01", 1, 5, 1,
            new WeatherData(24, WeatherState.Clear, 3, 2, 10, 90, 0, 0f, 50, 1010), java.util.Collections.emptyList());
        viewModel.postWeather(known, day(2020, Calendar.JANUARY, 1), place);
        // This is checked without await, so postWeather must set the value before it returns.
        assertSame(known, viewModel.getWeatherLiveData().getValue());
        assertNotNull(viewModel.getLocation());
    }
}
