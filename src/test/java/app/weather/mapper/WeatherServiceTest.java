/*
 * Runs WeatherService's API client against a local HTTP server and maps the reply through
 * LocationWeatherMapper. The server answers every request with the same canned JSON body. Each
 * test sets body before calling load(), so the handler serves whatever the current test stored,
 * and it records each request's query string for later assertions. One test checks the mapped
 * domain fields, and the other checks that a day lacking its time-24 entry makes mapping fail.
 */
package app.weather.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api.model.Coordinates;
import app.api.model.YesFlag;
import app.location.base.GeoPoint;

import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.LocationWeather;
import com.bririlor.weatherlive.model.WeatherState;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class WeatherServiceTest {
    private HttpServer server;
    private String body;
    /**
     * Filled on the server thread, one entry per request, and read by the test only after
     * blockingGet has returned.
     */
    private final List<String> queries = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so runs never collide on a fixed one; a backlog
        // of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Set before load() builds any WeatherService, with a trailing slash; stopServer clears it
        // so no later test sees a port that is no longer listening.
        System.setProperty("weatherlive.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("weatherlive.api.url");
    }

    private static String hour(int time, int code, int temp) {
        // FeelsLikeC is always temp minus one, so hour(12, 302, 11) yields 10, the value checked
        // for the second hourly entry.
        return "{\"time\":" + time + ",\"weatherCode\":" + code + ",\"tempC\":" + temp + ",\"tempF\":0,\"precipMM\":0.5,"
            + "\"humidity\":70,\"pressure\":1012,\"cloudcover\":40,\"windspeedKmph\":18,\"windspeedMiles\":11,"
            + "\"winddirDegree\":90,\"winddir16Point\":\"E\",\"WindGustMiles\":0,\"WindGustKmph\":0,\"FeelsLikeC\":"
            + (temp - 1) + ",\"FeelsLikeF\":0,\"chanceofrain\":0,\"chanceofsnow\":0}";
    }

    private static String response(String hourly) {
        return "{\"data\":{\"current_condition\":[{\"temp_C\":12,\"temp_F\":54,\"weatherCode\":999,\"windspeedKmph\":10,"
            + "\"winddirDegree\":180,\"precipMM\":1.5,\"humidity\":60,\"pressure\":1008,\"cloudcover\":90,\"FeelsLikeC\":10}],"
            + "\"weather\":[{\"date\":\"2026-12-16\",\"astronomy\":[],\"maxtempC\":14,\"maxtempF\":57,\"mintempC\":3,"
            + "\"mintempF\":37,\"uvIndex\":2,\"hourly\":[" + hourly + "]}],"
            + "\"ClimateAverages\":[{\"month\":[{\"name\":\"January\",\"avgMinTemp\":2.0,\"avgMaxTemp\":8.0,"
            + "\"avgTemp\":5.0,\"avgMonthlyRainfall\":55.0}]}]}}";
    }

    private LocationWeather load() {
        WeatherService service = new WeatherService();
        GeoPoint place = new GeoPoint(51.52, -0.11, "London", "City of London", "United Kingdom");
        place.timeZone = "Europe/London";
        // map turns the single reply into the domain object; blockingGet waits on the calling
        // thread and rethrows any mapping failure.
        return (LocationWeather) service.api
            .getWeatherForDays(service.toCoordinates(place), 1, 1, YesFlag.YES, YesFlag.YES)
            .map(new LocationWeatherMapper(service, place))
            .blockingGet();
    }

    @Test
    public void responseIsParsedAndMappedToDomainWeather() {
        // Three entries at times 0, 12 and 24: the assertions show that the time-24 entry becomes
        // the day mean and only the other two stay as hourly rows.
        body = response(hour(0, 113, 4) + "," + hour(12, 302, 11) + "," + hour(24, 116, 8));
        LocationWeather weather = load();

        assertTrue(queries.get(0).contains("q=51.52,-0.11"));
        assertTrue(queries.get(0).contains("key=YOUR_WWO_API_KEY"));
        // The canned current condition carries weather code 999, and this fixes that it maps to
        // Cloudy.
        assertEquals(WeatherState.Cloudy, weather.getCurrentCondition().getWeatherState());
        assertEquals(12, weather.getCurrentCondition().getTemperature());
        assertEquals(1.5f, weather.getCurrentCondition().getPrecipitation(), 0f);
        DateWeather day = weather.getForecast().get(0);
        assertEquals("2026-12-16", day.getDate());
        assertEquals(3, day.getMinTemperature());
        assertEquals(14, day.getMaxTemperature());
        assertEquals(24, day.getDayMean().getTime());
        assertEquals(WeatherState.PartlyCloudy, day.getDayMean().getWeatherState());
        assertEquals(2, day.getHourly().size());
        assertEquals(WeatherState.ModerateRain, day.getHourly().get(1).getWeatherState());
        assertEquals(10, day.getHourly().get(1).getFeelsLikeTemperature());
        assertEquals("January", weather.getClimate().get(0).getName());
    }

    @Test
    public void dayWithoutMeanEntryFails() {
        body = response(hour(0, 113, 4) + "," + hour(12, 302, 11));
        try {
            load();
            // AssertionError is not a RuntimeException, so it escapes the catch and fails the test
            // when load() succeeds.
            throw new AssertionError("no exception");
        } catch (RuntimeException e) {
            // The mapper's WeatherDataException reaches the test wrapped in a RuntimeException, so
            // the test checks the cause rather than the thrown type.
            assertTrue(e.getCause() instanceof WeatherService.WeatherDataException);
        }
    }
}
