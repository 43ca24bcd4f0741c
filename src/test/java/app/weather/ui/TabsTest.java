/*
 * Checks each tab of the free main activity against the data its weather view model holds, so
 * expected values come from the loaded forecast rather than fixed numbers. start() builds the
 * activity, refuses the permission request and waits for the daily forecast. page() then switches
 * the pager and returns the view of the fragment being shown. Pages 0 to 5 are Today, forecast
 * days, hourly by day, history, climate and map. A final test changes the wind unit through the
 * settings view model and checks both the redraw and the saved preference.
 */
package app.weather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CalendarView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.datetime.ApiDate;
import app.location.GeoLocationUtil;
import app.ui.ViewIds;
import app.weather.adapter.ItemViewHolder;
import app.weather.viewmodel.HistoryViewModel;
import app.weather.viewmodel.SettingsViewModel;
import app.weather.viewmodel.WeatherViewModel;

import com.bririlor.weatherlive.free.FreeMainActivity;
import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.MilesPerHour;
import com.bririlor.weatherlive.model.WeatherData;
import com.bririlor.weatherlive.view.GraphView;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class TabsTest {
    @Rule
    public StandIn standIn = new StandIn();

    private FreeMainActivity activity;
    /**
     * Taken from the activity so that the tests read the same LiveData the tabs observe.
     */
    private WeatherViewModel weather;

    @Before
    public void start() throws Exception {
        StandIn.startWorkManager();
        activity = Robolectric.buildActivity(FreeMainActivity.class).setup().get();
        activity.onRequestPermissionsResult(124, new String[0], new int[] {-1});
        weather = FreeMainActivity.getWeatherViewModel(activity);
        StandIn.await(() -> weather.getDailyForecast().getValue() != null);
    }

    private View page(int position) {
        ViewPager pager = activity.findViewById(ViewIds.container);
        // Passing false turns off smooth scrolling so the page changes at once; await then waits
        // for the fragment's view, which appears after the switch.
        pager.setCurrentItem(position, false);
        StandIn.await(() -> pager.getCurrentItem() == position && activity.currentFragment.getValue().getView() != null);
        return activity.currentFragment.getValue().getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ItemViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        // Uses bounds wider than PanelsTest's, so that wider rows are laid out as well.
        list.layout(0, 0, 4000, 4000);
        return (ItemViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private int icon(View root, int id) {
        // Reads back the drawable resource id Robolectric recorded when the image was set, for
        // comparison with ids looked up by name.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int id(String name) {
        // Resolves a drawable name to its resource id in the app's own package.
        return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
    }

    @Test
    public void todayShowsNowTheDayPanelTheHoursAndTheUvStrip() {
        View today = page(0);
        WeatherData now = weather.getWeatherData().getValue();
        assertEquals(String.valueOf(now.getTemperature()), text(today, ViewIds.temperatureNowTextView));
        assertEquals("°C", text(today, ViewIds.temperatureNowUnitTextView));
        assertEquals(String.format("%.1f mm", now.getPrecipitation()), text(today, ViewIds.precipitationNowTextView));
        String state = now.getWeatherState().name().toLowerCase();
        // Either the day or the night variant passes, since the test does not fix the time of day.
        assertTrue(icon(today, ViewIds.weatherStateNowImageView) == id("ic_state_" + state + "_day")
            || icon(today, ViewIds.weatherStateNowImageView) == id("ic_state_" + state + "_night"));
        assertFalse(text(today, ViewIds.weatherStateNowTextView).isEmpty());

        DateWeather day = weather.getTodayWeather().getValue();
        View panel = today.findViewById(ViewIds.todayWeatherPanel);
        assertEquals(day.getMinTemperature() + "°", text(panel, ViewIds.minTemperatureTextView));
        assertEquals(day.getMaxTemperature() + "°", text(panel, ViewIds.maxTemperatureTextView));
        assertEquals(day.getDayMean().getPressure() + " hPa", text(panel, ViewIds.pressureTextView));
        assertEquals(day.getDayMean().getHumidity() + "%", text(panel, ViewIds.humidityTextView));
        app.astro.sun.SunCalculator sun = GeoLocationUtil.getSunCalculator(weather.getLocation());
        app.datetime.Clock date = GeoLocationUtil.getDate(weather.getLocation(), day.getDate());
        // Computes the expected sunrise and sunset with the same calculator and date, formatted in
        // 24-hour form with the same "-" argument.
        assertEquals(com.bririlor.weatherlive.model.H24.INSTANCE.getDisplayValue(sun.getSunrise(date), "-"), text(panel, ViewIds.sunriseTextView));
        assertEquals(com.bririlor.weatherlive.model.H24.INSTANCE.getDisplayValue(sun.getSunset(date), "-"), text(panel, ViewIds.sunsetTextView));

        RecyclerView hourly = today.findViewById(ViewIds.hourlyRecyclerView);
        // One row per hour.
        assertEquals(24, hourly.getAdapter().getItemCount());
        GraphView graph = today.findViewById(ViewIds.graphView);
        // Graph point 13 must equal hourly entry 13, so the graph keeps the hourly order.
        assertEquals(day.getHourly().get(13).getTemperature(), (int) graph.getData().get(13));
        // The scroll position is only meaningful once the list has a width.
        StandIn.await(() -> hourly.getWidth() > 0);
        int hour = ((app.datetime.CalendarClock) GeoLocationUtil.getCurrentDate(weather.getLocation())).calendar.get(java.util.Calendar.HOUR_OF_DAY);
        // Worked example: with a 2400 px list and a 1000 px scroll view, hour 10 gives min(1000,
        // 1400) = 1000, while hour 20 gives min(2000, 1400) = 1400, the right edge.
        HorizontalScrollView scroll = (HorizontalScrollView) graph.getParent().getParent();
        // The view scrolls to the current hour's column, or as far as it goes.
        assertEquals(Math.min(hourly.getWidth() * hour / 24, hourly.getWidth() - scroll.getWidth()), scroll.getScrollX());

        assertFalse(text(today, ViewIds.textViewUvIndexDay2).isEmpty());
        int uv = day.getUvIndex();
        int[] colors = activity.getResources().getIntArray(com.bririlor.weatherlive.free.R.array.uvIndexColors);
        // UV buckets: below 3 uses color 0, 3 to 5 color 1, 6 and 7 color 2, 8 to 10 color 3, and
        // 11 or more color 4, so an index of 7 picks color 2. The check relies on
        // PorterDuffColorFilter equality by color and mode.
        assertEquals(new android.graphics.PorterDuffColorFilter(colors[uv < 3 ? 0 : uv < 6 ? 1 : uv < 8 ? 2 : uv < 11 ? 3 : 4],
            android.graphics.PorterDuff.Mode.SRC_OVER), today.findViewById(ViewIds.uvIndexView1).getBackground().getColorFilter());

        // Setting the error LiveData directly shows its text as a toast.
        weather.getErrorMessage().setValue("Unable to reach the weather service");
        assertEquals("Unable to reach the weather service", ShadowToast.getTextOfLatestToast());

        // The pager drops Today's view three tabs away; the recreated view observes once.
        page(3);
        page(0);
        // Counting toasts rather than reading their text catches a second observer, which would
        // show the same message twice.
        int toasts = ShadowToast.shownToastCount();
        weather.getErrorMessage().setValue("Unable to reach the weather service");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void forecastDaysShowsEveryDayAndExpandsARow() {
        RecyclerView list = page(1).findViewById(ViewIds.recyclerView);
        // Fifteen rows, one per forecast day.
        assertEquals(15, list.getAdapter().getItemCount());
        DateWeather second = weather.getDailyForecast().getValue().get(1);
        row(list, 1).findView(ViewIds.expandImageButton).performClick();
        // The holder is fetched again after the click so the assertions read the row as bound
        // after expanding.
        ItemViewHolder expanded = row(list, 1);
        assertEquals(View.VISIBLE, expanded.findView(ViewIds.expandableLayout).getVisibility());
        assertEquals(second.getMaxTemperature() + "°", ((TextView) expanded.findView(ViewIds.maxTemperatureTextView)).getText().toString());
        assertEquals(second.getDayMean().getHumidity() + "%", ((TextView) expanded.findView(ViewIds.humidityTextView)).getText().toString());
    }

    @Test
    public void hourlySelectsTodayFirstAndShowsATappedDay() {
        View hourly = page(2);
        RecyclerView days = hourly.findViewById(ViewIds.daysRecyclerView);
        // Five day rows, and the one matching the location's current date starts selected.
        assertEquals(5, days.getAdapter().getItemCount());
        List<DateWeather> forecast = weather.getDailyForecast().getValue();
        String today = ApiDate.format(GeoLocationUtil.getCurrentDate(weather.getLocation()));
        assertTrue(row(days, forecast.indexOf(ApiDate.findDay(forecast, GeoLocationUtil.getCurrentDate(weather.getLocation())))).containerView.isSelected());
        row(days, 2).containerView.performClick();
        StandIn.await(() -> true);
        assertTrue(row(days, 2).containerView.isSelected());
        View panel = hourly.findViewById(ViewIds.dayWeatherPanel);
        assertEquals(forecast.get(2).getMaxTemperature() + "°", text(panel, ViewIds.maxTemperatureTextView));
        GraphView graph = hourly.findViewById(ViewIds.graphView);
        assertEquals(forecast.get(2).getHourly().get(5).getTemperature(), (int) graph.getData().get(5));
        assertEquals(24, ((RecyclerView) hourly.findViewById(ViewIds.hourlyRecyclerView)).getAdapter().getItemCount());
        // The tapped day is not today, so the panel and graph values prove they follow the tap
        // rather than the initial selection.
        assertFalse(today.equals(forecast.get(2).getDate()));
    }

    @Test
    public void historyShowsTodayThenAPickedDay() {
        View history = page(3);
        HistoryFragment fragment = (HistoryFragment) activity.currentFragment.getValue();
        HistoryViewModel viewModel = HistoryFragment.historyViewModelOf(fragment);
        StandIn.await(() -> viewModel.getWeatherLiveData().getValue() != null);
        // Before any pick, the history tab shows the same object as today's weather.
        assertEquals(weather.getTodayWeather().getValue(), viewModel.getWeatherLiveData().getValue());

        history.findViewById(ViewIds.dateLayout).performClick();
        assertEquals(View.VISIBLE, history.findViewById(ViewIds.calendarContainer).getVisibility());
        // Calls the listener directly instead of tapping the calendar; CalendarView months count
        // from zero, so month 2 is March.
        new CalendarDateListener(fragment).onSelectedDayChange(history.findViewById(ViewIds.calendar), 2015, 2, 7);
        assertEquals(View.GONE, history.findViewById(ViewIds.calendarContainer).getVisibility());
        assertEquals("7 March 2015", text(history, ViewIds.dateTextView));
        // The picked day loads asynchronously, and the wait ends when the LiveData holds that
        // date.
        StandIn.await(() -> "2015-03-07".equals(viewModel.getWeatherLiveData().getValue().getDate()));
        DateWeather day = viewModel.getWeatherLiveData().getValue();
        // The midday figure is the temperature of hourly entry 14.
        assertEquals(day.getHourly().get(14).getTemperature() + "°", text(history, ViewIds.middayTemperatureTextView));
        assertEquals(day.getMinTemperature() + "°", text(history.findViewById(ViewIds.weatherPanel), ViewIds.minTemperatureTextView));
        assertEquals(24, ((RecyclerView) history.findViewById(ViewIds.hourlyRecyclerView)).getAdapter().getItemCount());
        assertEquals(24, ((GraphView) history.findViewById(ViewIds.graphView)).getData().size());
        CalendarView calendar = history.findViewById(ViewIds.calendar);
        assertEquals("2008-07-01", new java.text.SimpleDateFormat("yyyy-MM-dd").format(calendar.getMinDate()));
    }

    @Test
    public void climateShowsTheMonthsTableGraphAndRainfall() {
        View climate = page(4);
        RecyclerView table = climate.findViewById(ViewIds.tableRecyclerView);
        // The adapter is set only after the climate data arrives, so the test waits before
        // counting rows.
        StandIn.await(() -> table.getAdapter() != null);
        assertEquals(12, table.getAdapter().getItemCount());
        // Index 6 of the zero-based month list is July.
        com.bririlor.weatherlive.api.wwo.model.Month july = weather.getMonthlyClimate().getValue().get(6);
        assertEquals(Math.round(july.getAvgMaxTemp()) + "°", ((TextView) row(table, 6).findView(ViewIds.maxTemperatureTextView)).getText().toString());
        RecyclerView bars = climate.findViewById(ViewIds.graphRecyclerView);
        // Rainfall is rounded to whole millimetres, as the temperatures are.
        assertEquals(Math.round(july.getAvgMonthlyRainfall()) + " mm", ((TextView) row(bars, 6).findView(ViewIds.precipitationTextView)).getText().toString());
        GraphView graph = climate.findViewById(ViewIds.graphView);
        assertEquals(12, graph.getData().size());

        // An empty list must clear the graph and still let it lay out and draw without failing.
        weather.getMonthlyClimate().setValue(java.util.Collections.emptyList());
        graph.layout(0, 0, 600, 200);
        graph.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(600, 200, android.graphics.Bitmap.Config.ARGB_8888)));
        assertTrue(graph.getData().isEmpty());
    }

    @Test
    public void mapLoadsItsPageAndHidesTheProgressWhenDone() {
        View map = page(5);
        WebView webView = map.findViewById(ViewIds.webView);
        // The progress bar stays visible until loading ends.
        assertEquals("https://map.forecast.example", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, map.findViewById(ViewIds.progressBar).getVisibility());
        // Calls the client's page-finished callback by hand, since the Robolectric WebView loads
        // nothing.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://map.forecast.example");
        assertEquals(View.GONE, map.findViewById(ViewIds.progressBar).getVisibility());
    }

    @Test
    public void aUnitChangeRedrawsTheTab() {
        View today = page(0);
        DateWeather day = weather.getTodayWeather().getValue();
        // An activity-scoped provider returns the view model instance the activity uses, so the
        // change reaches the open tab at once.
        new ViewModelProvider(activity).get(SettingsViewModel.class).setSpeedScale(MilesPerHour.INSTANCE);
        assertEquals(MilesPerHour.INSTANCE.getDisplayValue(day.getDayMean().getWindSpeed(), activity.getResources()),
            text(today.findViewById(ViewIds.todayWeatherPanel), ViewIds.windSpeedTextView));
        // The choice is stored under "speed_scale" in the default shared preferences, as the value
        // milesPerHour.
        assertEquals("milesPerHour", PreferenceManager.getDefaultSharedPreferences(activity).getString("speed_scale", null));
    }
}
