package app.utils;

import android.content.Context;

import com.bririlor.weatherlive.model.WeatherData;

import java.util.Locale;

/**
 * Drawables of the weather: state icons and the scene's parts.
 */
public final class WeatherUtils {

    private WeatherUtils() {
    }

    /**
     * The icon of the weather's state by day or by night: ic_state_<state>_day or _night.
     */
    public static int getStateIconId(WeatherData weather, Context context, boolean isDay) {
        String name = "ic_state_" + weather.getWeatherState().name().toLowerCase(Locale.US) + (isDay ? "_day" : "_night");
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
