/*
 * Serves the app's weather, past-weather and search paths from a local HTTP server, but with
 * invented figures: each value is derived from the latitude, longitude, date and hour through the
 * deterministic noise function, so the same request always gets the same weather. The real service
 * reports measured and forecast data instead. Every request goes through handle, which checks the
 * key, dispatches on the path suffix and turns the returned map tree into JSON with Gson.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stand-in for the weather API that app.api.weather.WeatherApi calls (weather.ashx,
 * past-weather.ashx, search.ashx), whose host cannot be reached here. It answers on a local port in
 * the JSON shapes of com.bririlor.weatherlive.api.wwo.model, computing the weather from the
 * coordinates, the date and the hour of each request; it searches the small place list below by
 * name or, for "lat,lon", the nearest place. A request without a key is refused.
 * Start: java -cp target/classes:... standin.WeatherApiServer [port], then point the app at the
 * printed URL with -Dweatherlive.api.url.
 */
public final class WeatherApiServer {

    /** Name, region, country, latitude, longitude, time zone id. */
    static final String[][] PLACES = {
        {"London", "City of London, Greater London", "United Kingdom", "51.517", "-0.106", "Europe/London"},
        {"Paris", "Ile-de-France", "France", "48.867", "2.333", "Europe/Paris"},
        {"Berlin", "Berlin", "Germany", "52.517", "13.400", "Europe/Berlin"},
        {"Moscow", "Moscow City", "Russia", "55.752", "37.616", "Europe/Moscow"},
        {"Reykjavik", "Capital Region", "Iceland", "64.150", "-21.950", "Atlantic/Reykjavik"},
        {"Tromso", "Troms", "Norway", "69.649", "18.955", "Europe/Oslo"},
        {"New York", "New York", "United States of America", "40.714", "-74.006", "America/New_York"},
        {"Tokyo", "Tokyo", "Japan", "35.690", "139.692", "Asia/Tokyo"},
        {"Singapore", "Central Singapore", "Singapore", "1.293", "103.856", "Asia/Singapore"},
        {"Sydney", "New South Wales", "Australia", "-33.883", "151.217", "Australia/Sydney"},
        {"Cape Town", "Western Cape", "South Africa", "-33.917", "18.417", "Africa/Johannesburg"},
    };

    private static final Gson GSON = new Gson();
    private final HttpServer server;

    private WeatherApiServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 at the port (0: any free port). */
    public static WeatherApiServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", WeatherApiServer::handle);
        server.start();
        return new WeatherApiServer(server);
    }

    /** The base URL to give WeatherService (weatherlive.api.url). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        WeatherApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        Object body;
        try {
            if (query.get("key") == null || query.get("key").isEmpty()) {
                status = 403;
                body = error("No API key given");
            } else if (path.endsWith("/weather.ashx")) {
                body = weather(query);
            } else if (path.endsWith("/past-weather.ashx")) {
                body = pastWeather(query);
            } else if (path.endsWith("/search.ashx")) {
                body = search(query);
            } else {
                status = 404;
                body = error("Unknown request " + path);
            }
        } catch (RuntimeException e) {
            status = 400;
            body = error("Bad request: " + e.getMessage());
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static Map<String, Object> error(String message) {
        return map("data", map("error", List.of(map("msg", message))));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static double[] coordinates(String q) {
        String[] parts = q.split(",");
        return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** The local date and time: in the zone of a listed place nearby, else solar time. */
    private static LocalDateTime localNow(double lat, double lon) {
        for (String[] place : PLACES) {
            if (distance(place, new double[] {lat, lon}) < 1) {
                return LocalDateTime.now(ZoneId.of(place[5]));
            }
        }
        return LocalDateTime.now(ZoneOffset.UTC).plusMinutes(Math.round(lon * 4));
    }

    private static Map<String, Object> weather(Map<String, String> query) {
        double[] at = coordinates(query.get("q"));
        LocalDateTime now = localNow(at[0], at[1]);
        Map<String, Object> data = new LinkedHashMap<>();
        if ("yes".equals(query.get("cc"))) {
            Sample s = new Sample(at[0], at[1], now.toLocalDate(), now.getHour());
            data.put("current_condition", List.of(map("temp_C", s.temp, "temp_F", s.temp * 9 / 5 + 32,
                "weatherCode", s.code, "windspeedKmph", s.wind, "winddirDegree", s.windDir, "precipMM", s.precip,
                "humidity", s.humidity, "pressure", s.pressure, "cloudcover", s.cloud, "FeelsLikeC", s.feelsLike)));
        }
        List<Object> days = new ArrayList<>();
        if (!"no".equals(query.get("fx"))) {
            int count = Integer.parseInt(query.getOrDefault("num_of_days", "1"));
            int tp = Integer.parseInt(query.getOrDefault("tp", "3"));
            for (int i = 0; i < count; i++) {
                days.add(day(at[0], at[1], now.toLocalDate().plusDays(i), tp, true));
            }
        }
        data.put("weather", days);
        if ("yes".equals(query.get("mca"))) {
            List<Object> months = new ArrayList<>();
            for (int m = 1; m <= 12; m++) {
                // The monthly minimum and maximum are always exactly 4 degrees below and above the
                // computed mean, and the rainfall comes from noise, whereas the real service gives
                // averages recorded for the place.
                LocalDate mid = LocalDate.of(2020, m, 15);
                double min = Sample.baseTemp(at[0], mid) - 4;
                double max = Sample.baseTemp(at[0], mid) + 4;
                months.add(map("name", mid.getMonth().getDisplayName(TextStyle.FULL, Locale.UK),
                    "avgMinTemp", round1(min), "avgMaxTemp", round1(max), "avgTemp", round1((min + max) / 2),
                    "avgMonthlyRainfall", round1(20 + 60 * Sample.noise(at[0], at[1], m, 0))));
            }
            data.put("ClimateAverages", List.of(map("month", months)));
        }
        return map("data", data);
    }

    private static Map<String, Object> pastWeather(Map<String, String> query) {
        double[] at = coordinates(query.get("q"));
        LocalDate date = LocalDate.parse(query.get("date"));
        int tp = Integer.parseInt(query.getOrDefault("tp", "3"));
        return map("data", map("weather", List.of(day(at[0], at[1], date, tp, false))));
    }

    /** A day with entries every tp hours (times as HHMM); tp 24 or withMean adds the time-24 mean. */
    private static Map<String, Object> day(double lat, double lon, LocalDate date, int tp, boolean withMean) {
        List<Object> hourly = new ArrayList<>();
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int h = 0; h < 24; h++) {
            Sample s = new Sample(lat, lon, date, h);
            min = Math.min(min, s.temp);
            max = Math.max(max, s.temp);
            if (tp < 24 && h % tp == 0) {
                hourly.add(hour(s, h * 100));
            }
        }
        if (tp >= 24 || withMean) {
            hourly.add(hour(new Sample(lat, lon, date, 14), 24));
        }
        int uv = (int) Math.max(0, Math.round(Sample.baseTemp(lat, date) / 3));
        // astronomy is always an empty list here, while the real service fills in each day's
        // sunrise, sunset and moon data.
        return map("date", date.toString(), "astronomy", List.of(), "maxtempC", max, "maxtempF", max * 9 / 5 + 32,
            "mintempC", min, "mintempF", min * 9 / 5 + 32, "uvIndex", uv, "hourly", hourly);
    }

    private static Map<String, Object> hour(Sample s, int time) {
        // winddir16Point is always "N" here, whatever winddirDegree says, and chanceofrain and
        // chanceofsnow are only ever 0 or 80. The real service gives the compass point that
        // matches the degree and graded chances.
        return map("time", time, "weatherCode", s.code, "tempC", s.temp, "tempF", s.temp * 9 / 5 + 32,
            "precipMM", s.precip, "humidity", s.humidity, "pressure", s.pressure, "cloudcover", s.cloud,
            "windspeedKmph", s.wind, "windspeedMiles", Math.round(s.wind * 0.621371f), "winddirDegree", s.windDir,
            "winddir16Point", "N", "WindGustMiles", Math.round(s.wind * 0.9f), "WindGustKmph", Math.round(s.wind * 1.5f),
            "FeelsLikeC", s.feelsLike, "FeelsLikeF", s.feelsLike * 9 / 5 + 32, "chanceofrain", s.precip > 0 && s.temp > 0 ? 80 : 0,
            "chanceofsnow", s.precip > 0 && s.temp <= 0 ? 80 : 0);
    }

    private static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static Map<String, Object> search(Map<String, String> query) {
        String text = query.getOrDefault("query", "").trim();
        int count = Integer.parseInt(query.getOrDefault("num_of_results", "10"));
        List<String[]> found = new ArrayList<>();
        if (text.matches("-?[0-9.]+\\s*,\\s*-?[0-9.]+")) {
            double[] at = coordinates(text);
            String[] nearest = null;
            for (String[] place : PLACES) {
                if (nearest == null || distance(place, at) < distance(nearest, at)) {
                    nearest = place;
                }
            }
            found.add(nearest);
        } else {
            for (String[] place : PLACES) {
                if (!text.isEmpty() && found.size() < count
                    && place[0].toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                    found.add(place);
                }
            }
        }
        if (found.isEmpty()) {
            return error("Unable to find any matching weather location to the query submitted!");
        }
        List<Object> result = new ArrayList<>();
        for (String[] place : found) {
            TimeZone zone = TimeZone.getTimeZone(place[5]);
            double offset = zone.getOffset(System.currentTimeMillis()) / 3600000.0;
            // population is always "0" here, whereas the real search reports the place's
            // population. Results can only come from the eleven entries of PLACES, so most real
            // place names find nothing.
            result.add(map("latitude", place[3], "longitude", place[4], "areaName", List.of(map("value", place[0])),
                "country", List.of(map("value", place[2])), "region", List.of(map("value", place[1])),
                "population", "0", "timezone", map("offset", String.valueOf(offset), "zone", place[5])));
        }
        return map("search_api", map("result", result));
    }

    private static double distance(String[] place, double[] at) {
        double dLat = Double.parseDouble(place[3]) - at[0];
        double dLon = (Double.parseDouble(place[4]) - at[1]) * Math.cos(Math.toRadians(at[0]));
        return dLat * dLat + dLon * dLon;
    }

    /** The weather at a place, date and hour. */
    static final class Sample {
        final int temp;
        final int feelsLike;
        final int cloud;
        final int code;
        final float precip;
        final int wind;
        final int windDir;
        final int humidity;
        final int pressure;

        Sample(double lat, double lon, LocalDate date, int hour) {
            double noise = noise(lat, lon, date.toEpochDay(), 0);
            temp = (int) Math.round(baseTemp(lat, date) + 4 * Math.sin(Math.PI * (hour - 9) / 12) + 6 * (noise - 0.5));
            wind = (int) Math.round(3 + 35 * noise(lat, lon, date.toEpochDay(), 1));
            windDir = (int) Math.round(359 * noise(lat, lon, date.toEpochDay(), 2));
            feelsLike = wind > 15 ? temp - wind / 8 : temp;
            cloud = (int) Math.round(100 * noise(lat, lon, date.toEpochDay() * 24 + hour / 6, 3));
            boolean wet = cloud >= 80 && noise(lat, lon, date.toEpochDay() * 24 + hour / 6, 4) > 0.3;
            precip = wet ? Math.round((0.2f + (cloud - 80) / 5f) * 10) / 10f : 0f;
            humidity = (int) Math.round(45 + cloud / 2.0);
            pressure = (int) Math.round(1030 - cloud / 3.0);
            if (wet) {
                code = temp <= 0 ? (precip > 2 ? 332 : 326) : (precip > 2 ? 302 : 296);
            } else {
                code = cloud < 20 ? 113 : cloud < 50 ? 116 : cloud < 70 ? 119 : 122;
            }
        }

        /** Mean temperature: colder towards the poles, coldest in the hemisphere's January. */
        static double baseTemp(double lat, LocalDate date) {
            double season = -Math.cos(2 * Math.PI * (date.getDayOfYear() - 15) / 365.0) * Math.signum(lat);
            return 28 - 0.45 * Math.abs(lat) + 12 * season * Math.min(1, Math.abs(lat) / 45);
        }

        /** A number in [0, 1) that depends only on its arguments. */
        static double noise(double lat, double lon, long t, int channel) {
            long h = Math.round(lat * 100) * 73856093L ^ Math.round(lon * 100) * 19349663L ^ t * 83492791L ^ channel * 2654435761L;
            h ^= h >>> 33;
            h *= 0xff51afd7ed558ccdL;
            h ^= h >>> 33;
            return (h >>> 11) / (double) (1L << 53);
        }
    }
}
