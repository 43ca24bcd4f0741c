/*
 * Refreshes the scene on each WeatherData value. The season and time are set from the view model's
 * current location together with the new data, and then the weather itself is applied to the
 * scene.
 */
package app.ui;

import androidx.lifecycle.Observer;
import app.utils.WeatherUtils;

import com.bririlor.weatherlive.model.WeatherData;
import com.bririlor.weatherlive.scene.SceneViewGroup;

import app.location.base.GeoPoint;

public final class WeatherObserver<T> implements Observer {

    public final MainActivity owner;

    @Override
    public void onChanged(Object obj) {
        WeatherData weatherData = (WeatherData) obj;
        // The location comes from the view model rather than from the emitted value, which carries
        // only weather.
        GeoPoint location = MainActivity.getWeatherViewModel(this.owner).getLocation();
        SceneViewGroup sceneViewGroup = (SceneViewGroup) this.owner.findCachedViewById(ViewIds.sceneView);
        WeatherUtils.setSeasonAndTime(location, sceneViewGroup, weatherData);
        sceneViewGroup.setWeather(weatherData);
    }
    public WeatherObserver(MainActivity mainActivity) {
        this.owner = mainActivity;
    }
}
