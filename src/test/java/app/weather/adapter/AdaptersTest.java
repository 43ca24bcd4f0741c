/*
 * Binds the weather adapters under Robolectric with Fahrenheit, miles per hour and inches chosen,
 * then reads the text, visibility, rotation and icons of the bound rows. The fixtures are
 * synthetic days whose hourly data follow a fixed pattern, so each expected string can be traced
 * from Celsius and millimetre inputs. Clicks on bound views check that row callbacks receive the
 * tapped item and its position.
 */
package app.weather.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.datetime.ApiDate;
import app.location.GeoLocationUtil;
import app.location.base.GeoPoint;
import app.ui.ViewIds;

import com.bririlor.weatherlive.api.wwo.model.Month;
import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.WeatherData;
import com.bririlor.weatherlive.model.WeatherState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final GeoPoint place = new GeoPoint(51.517, -0.106, "London", "City of London", "United Kingdom");

    @Before
    public void imperialUnits() {
        place.timeZone = "Europe/London";
        // Written with commit before each test, so the adapters built in that test read the
        // imperial choices.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("temperature_scale", "fahrenheit")
            .putString("speed_scale", "milesPerHour").putString("small_width_scale", "inches").commit();
    }

    @SuppressWarnings("unchecked")
    private static ItemViewHolder bind(RecyclerView.Adapter adapter, int position) {
        // Creates a holder with a FrameLayout parent and view type 0 and binds it, as RecyclerView
        // would. The cast requires every adapter tested here to produce ItemViewHolder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, position);
        return (ItemViewHolder) holder;
    }

    private static String text(ItemViewHolder holder, int id) {
        return ((TextView) holder.findView(id)).getText().toString();
    }

    private static WeatherData hour(int time, WeatherState state, int temperature, float precipitation) {
        return new WeatherData(time, state, temperature, temperature - 2, 36, 90, 40, precipitation, 75, 1013);
    }

    /**
     * Builds 24 hourly entries at times 0, 100, …, 2300 whose temperature climbs by integer
     * division from min at hour 0 to max at hour 23. Hours 0 to 5 are clear and dry, and later
     * ones are light rain with 2.54 each. The extra entry at time 24 carries (min + max) / 2, for
     * example 5 for 0 and 10.
     */
    private static DateWeather day(String date, int min, int max) {
        List<WeatherData> hourly = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            hourly.add(hour(h * 100, h < 6 ? WeatherState.Clear : WeatherState.LightRain, min + (max - min) * h / 23, h < 6 ? 0f : 2.54f));
        }
        return new DateWeather(date, min, max, 2, hour(24, WeatherState.PartlyCloudy, (min + max) / 2, 0.5f), hourly);
    }

    @Test
    public void forecastRowsShowTheDayAndExpandToItsDetailsInTheChosenUnits() {
        String today = ApiDate.format(GeoLocationUtil.getCurrentDate(place));
        ForecastDateAdapter adapter = new ForecastDateAdapter(Arrays.asList(day(today, 0, 10), day("2026-12-18", -5, 5)), place, context);
        ItemViewHolder first = bind(adapter, 0);
        // Using the place's current date makes the first row read Today.
        assertEquals("Today", text(first, ViewIds.dateTextView));
        // 5 °C, the mean of 0 and 10, converts to 41 °F.
        assertEquals("41°", text(first, ViewIds.dayMeanTemperatureTextView));
        assertEquals(View.GONE, first.findView(ViewIds.expandableLayout).getVisibility());
        // Other dates begin with day and month followed by a comma.
        assertTrue(text(bind(adapter, 1), ViewIds.dateTextView).startsWith("18.12, "));

        first.findView(ViewIds.expandImageButton).performClick();
        // A fresh holder rebound at position 0 comes up expanded, so the expanded state lives in
        // the adapter and not in the clicked holder.
        ItemViewHolder expanded = bind(adapter, 0);
        assertEquals(View.VISIBLE, expanded.findView(ViewIds.expandableLayout).getVisibility());
        // Min 0 °C and max 10 °C give 32° and 50°.
        assertEquals("32°", text(expanded, ViewIds.minTemperatureTextView));
        assertEquals("50°", text(expanded, ViewIds.maxTemperatureTextView));
        assertEquals("22 mph", text(expanded, ViewIds.windSpeedTextView));
        assertEquals("75%", text(expanded, ViewIds.humidityTextView));
        // Night is the 02:00 entry, midday the 14:00 one.
        assertEquals("42°", text(expanded, ViewIds.middayTemperatureTextView));
        // 02:00 falls in the dry hours. 14:00 has 2.54 mm, shown as 0.10 with two spaces before
        // the unit.
        assertEquals("0.00  in", text(expanded, ViewIds.nightPrecipitationTextView));
        assertEquals("0.10  in", text(expanded, ViewIds.middayPrecipitationTextView));
        assertEquals(context.getResources().getIdentifier("ic_state_clear_night", "drawable", context.getPackageName()),
            shadowOf(((ImageView) expanded.findView(ViewIds.nightStateImageView)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void hourlyRowsShowTimePrecipitationAndWindInTheChosenUnits() {
        HourlyForecastAdapter adapter = new HourlyForecastAdapter(day("2026-12-16", 0, 10).getHourly(), place,
            GeoLocationUtil.getDate(place, "2026-12-16"), context);
        // Row 9 is the 900 entry, shown as 9:00. It is a rainy hour, so it shows 0.10 in.
        ItemViewHolder row = bind(adapter, 9);
        assertEquals("9:00", text(row, ViewIds.timeHourlyTextView));
        assertEquals("0.10  in", text(row, ViewIds.precipitationHourlyTextView));
        assertEquals("22 mph", text(row, ViewIds.windTextView));
        assertEquals(270f, row.findView(ViewIds.windImageView).getRotation(), 0f);
        // With the place and date given, the clear 02:00 row takes the night icon and the rainy
        // 12:00 row takes the day icon.
        int stateIcon = shadowOf(((ImageView) bind(adapter, 2).findView(ViewIds.stateHourlyImageView)).getDrawable()).getCreatedFromResId();
        assertEquals(context.getResources().getIdentifier("ic_state_clear_night", "drawable", context.getPackageName()), stateIcon);
        int noonIcon = shadowOf(((ImageView) bind(adapter, 12).findView(ViewIds.stateHourlyImageView)).getDrawable()).getCreatedFromResId();
        assertEquals(context.getResources().getIdentifier("ic_state_lightrain_day", "drawable", context.getPackageName()), noonIcon);
    }

    @Test
    public void dayPickerSelectsTheTappedDay() {
        List<String> tapped = new ArrayList<>();
        List<DateWeather> days = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            days.add(day("2026-12-1" + i, 0, 10));
        }
        HourlyDayAdapter adapter = new HourlyDayAdapter(days, context, (position, date) -> {
            tapped.add(date);
            return Unit.INSTANCE;
        });
        // Seven days go in, but only five are counted as items.
        assertEquals(5, adapter.getItemCount());
        adapter.selectDate("2026-12-12");
        ItemViewHolder second = bind(adapter, 1);
        // selectDate marks the row whose date matches, here the second in the list.
        assertTrue(second.containerView.isSelected());
        assertEquals("41°", text(second, ViewIds.temperatureTextView));
        assertEquals("Sat", text(second, ViewIds.dayTextView));
        ItemViewHolder third = bind(adapter, 2);
        assertFalse(third.containerView.isSelected());
        // A click on the row's container reports that row's date to the callback.
        third.containerView.performClick();
        assertEquals(Arrays.asList("2026-12-13"), tapped);
    }

    @Test
    public void climateTableAndGraphShowMonthsInTheChosenUnits() {
        List<Month> months = Arrays.asList(new Month("January", 1.0, 7.6, 4.0, 50.8), new Month("February", 2.0, 9.0, 5.0, 25.4));
        ItemViewHolder table = bind(new ClimateTableAdapter(months, context), 0);
        assertEquals("Jan", text(table, ViewIds.monthTextView));
        assertEquals("46°", text(table, ViewIds.maxTemperatureTextView));
        assertEquals("33°", text(table, ViewIds.minTemperatureTextView));
        // The table shows precipitation as a bare number with its unit in a separate view. The
        // graph row joins number and unit with two spaces.
        assertEquals("2", text(table, ViewIds.precipitationTextView));
        assertEquals("in", text(table, ViewIds.precipitationUnitTextView));
        ItemViewHolder graph = bind(new ClimateGraphAdapter(months, context), 1);
        assertEquals("Feb", text(graph, ViewIds.monthTextView));
        assertEquals("1  in", text(graph, ViewIds.precipitationTextView));
    }

    @Test
    public void locationRowsSelectAndDelete() {
        List<String> events = new ArrayList<>();
        GeoPoint paris = new GeoPoint(48.867, 2.333, "Paris", "Ile-de-France", "France");
        LocationAdapter stored = new LocationAdapter(Arrays.asList(place, paris), true, context,
            (point, position) -> { events.add("select " + point.name + " " + position); return Unit.INSTANCE; },
            (point, position) -> { events.add("delete " + point.name + " " + position); return true; });
        ItemViewHolder row = bind(stored, 1);
        // A stored row shows name and country, and the region is left out.
        assertEquals("Paris, France", text(row, ViewIds.nameTextView));
        row.findView(ViewIds.nameTextView).performClick();
        row.findView(ViewIds.deleteImageButton).performClick();
        // Both callbacks receive the point and its position, which is 1 here.
        assertEquals(Arrays.asList("select Paris 1", "delete Paris 1"), events);

        // With the second argument false, the delete button is hidden, and a null delete callback
        // still binds.
        LocationAdapter results = new LocationAdapter(Arrays.asList(paris), false, context, (point, position) -> Unit.INSTANCE, null);
        assertEquals(View.GONE, bind(results, 0).findView(ViewIds.deleteImageButton).getVisibility());
    }
}
