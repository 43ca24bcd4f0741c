/*
 * Reacts to a newly chosen GeoPoint by showing its title and updating the scene's season and time
 * of day. It recolors the tab text, the title, the title's icons and the settings button to suit
 * the scene's brightness. It then asks the weather view model to load weather for that point and
 * schedules the notification worker. Null values are ignored.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import app.utils.WeatherUtils;
import androidx.core.content.ContextCompat;
import androidx.core.view.OneShotPreDrawListener;

import com.google.android.material.tabs.TabLayout;
import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.TimeOfDay;
import com.bririlor.weatherlive.scene.SceneViewGroup;
import com.bririlor.weatherlive.worker.NotificationWorker;

import app.location.base.GeoPoint;

public final class LocationObserver<T> implements Observer {

    public final MainActivity owner;

    @Override
    public void onChanged(Object obj) {
        GeoPoint geoPoint = (GeoPoint) obj;
        if (geoPoint != null) {
            TextView locationTextView = (TextView) this.owner.findCachedViewById(ViewIds.locationTextView);
            locationTextView.setText(geoPoint.getTitle());
            SceneViewGroup sceneViewGroup = (SceneViewGroup) this.owner.findCachedViewById(ViewIds.sceneView);
            // There is no weather data yet, so the scene is set from the location alone;
            // WeatherObserver calls the same method with the loaded data.
            WeatherUtils.setSeasonAndTime(geoPoint, sceneViewGroup, null);
            // Read after setSeasonAndTime so the choice reflects this location's time: dark text
            // on Morning and Day scenes, and white on all others.
            boolean isLightScene = sceneViewGroup.getTimeOfDay() == TimeOfDay.Morning || sceneViewGroup.getTimeOfDay() == TimeOfDay.Day;
            int textColor = ContextCompat.getColor(this.owner, isLightScene ? R.color.textDark : R.color.white);
            TabLayout tabLayout = (TabLayout) this.owner.findCachedViewById(ViewIds.tabLayout);
            tabLayout.setTabTextColors(ColorStateList.valueOf(textColor));
            locationTextView.setTextColor(textColor);
            // The title's compound drawables are tinted just before its next draw;
            // OneShotPreDrawListener removes itself after running once.
            OneShotPreDrawListener.add(locationTextView, new TintRunnable(locationTextView, textColor, this));
            ImageButton imageButton = (ImageButton) this.owner.findCachedViewById(ViewIds.settingsButton);
            // SRC_IN paints the icon in the text color while keeping the icon's shape from its
            // alpha channel.
            imageButton.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
            MainActivity.getWeatherViewModel(this.owner).loadWeather(geoPoint);
            NotificationWorker.Companion.schedule();
        }
    }

    public LocationObserver(MainActivity mainActivity) {
        this.owner = mainActivity;
    }
}
