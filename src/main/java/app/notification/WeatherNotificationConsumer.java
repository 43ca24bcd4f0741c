/*
 * Turns one WeatherData emission into a low-priority status notification for a fixed location,
 * drawn from a custom RemoteViews layout. The temperature, wind speed and direction, feels-like
 * value and location title are filled in using the scales and resources that NotificationWorker's
 * static accessors expose. Tapping the notification opens the app's launcher activity. The wind
 * icon and the status bar icon are both found at run time by drawable names built from the data:
 * the wind icon from the direction and the status bar icon from the converted temperature.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.widget.RemoteViews;

import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.location.GeoLocationUtil;
import app.location.base.GeoPoint;
import app.utils.WeatherUtils;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.SpeedScale;
import com.bririlor.weatherlive.model.TemperatureScale;
import com.bririlor.weatherlive.model.WeatherData;
import com.bririlor.weatherlive.worker.NotificationWorker;

public final class WeatherNotificationConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * Used for the title text and for the day flag passed to the state icon lookup.
     */
    public final GeoPoint location;
    public final NotificationWorker worker;

    public WeatherNotificationConsumer(GeoPoint geoPoint, NotificationWorker notificationWorker) {
        this.location = geoPoint;
        this.worker = notificationWorker;
    }

    @Override
    public void accept(Object value) {
        WeatherData weatherData = (WeatherData) value;
        String sign;
        TemperatureScale temperatureScale = NotificationWorker.getTemperatureScale(this.worker);
        RemoteViews remoteViews = new RemoteViews(this.worker.getApplicationContext().getPackageName(), R.layout.notification);
        Context context = this.worker.getApplicationContext();
        GeoPoint geoPoint = this.location;
        remoteViews.setImageViewResource(R.id.stateImageView, WeatherUtils.getStateIconId(weatherData, context, GeoLocationUtil.isDay(geoPoint)));
        remoteViews.setTextViewText(R.id.temperatureTextView, temperatureScale.getDisplayValueWithDegree(weatherData.getTemperature()));
        String windLabel = NotificationWorker.getWorkerResources(this.worker).getString(R.string.wind);
        SpeedScale speedScale = NotificationWorker.getSpeedScale(this.worker);
        int windSpeed = weatherData.getWindSpeed();
        Resources workerResources = NotificationWorker.getWorkerResources(this.worker);
        StringBuilder windText = new StringBuilder();
        windText.append(windLabel);
        windText.append(" ");
        windText.append(speedScale.getDisplayValue(windSpeed, workerResources));
        remoteViews.setTextViewText(R.id.windTextView, windText.toString());
        // One of eight icons, rotated by 45 degrees each
        int windIcon = context.getResources().getIdentifier("ic_wind_" + (((weatherData.getWindDirection() + 180) % 360) / 45), "drawable", context.getPackageName());
        // getIdentifier returns 0 for a name with no matching drawable, so this catches an index
        // that has no icon.
        if (windIcon <= 0) {
            windIcon = R.drawable.ic_wind_0;
            Log.w("forecastapp", "rotated wind icon is not found");
        }
        remoteViews.setImageViewResource(R.id.windImageView, windIcon);
        remoteViews.setTextViewText(R.id.locationTextView, geoPoint.getTitle());
        StringBuilder feelsLikeText = new StringBuilder();
        feelsLikeText.append(NotificationWorker.getWorkerResources(this.worker).getString(R.string.feels_like));
        feelsLikeText.append(" ");
        feelsLikeText.append(temperatureScale.getDisplayValueWithDegree(weatherData.getFeelsLikeTemperature()));
        remoteViews.setTextViewText(R.id.feelsLikeTextView, feelsLikeText.toString());
        PackageManager packageManager = context.getPackageManager();
        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(context.getPackageName());
        if (launchIntentForPackage != null) {
            // Clearing the package and setting MAIN with LAUNCHER and these flags makes a tap act
            // like the launcher icon, bringing the app's existing task forward.
            launchIntentForPackage.setPackage(null);
            launchIntentForPackage.setAction("android.intent.action.MAIN");
            launchIntentForPackage.addCategory("android.intent.category.LAUNCHER");
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        // With request code 0 and flags 0, repeated calls for the same intent get back the same
        // PendingIntent rather than creating separate ones.
        PendingIntent activity = PendingIntent.getActivity(context, 0, launchIntentForPackage, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationWorker.getCurrentConditionChannelId(this.worker));
        // Status bar icon name: "t", then "p" or "m" for the sign, then the absolute temperature
        StringBuilder iconNameBuilder = new StringBuilder();
        iconNameBuilder.append("t");
        // The icon uses the value converted to the user's scale, not the raw temperature.
        int temperature = temperatureScale.getValue(weatherData.getTemperature());
        // Worked example: 7 gives "tp7", -3 gives "tm3", and 0 gives "t0" with no sign letter.
        if (temperature > 0) {
            sign = "p";
        } else if (temperature >= 0) {
            sign = "";
        } else {
            sign = "m";
        }
        iconNameBuilder.append(sign);
        iconNameBuilder.append(Math.abs(temperature));
        String iconName = iconNameBuilder.toString();
        // If no drawable has the built name, getIdentifier yields 0 and that value is passed as
        // the icon id.
        builder.setSmallIcon(context.getResources().getIdentifier(iconName, "drawable", context.getPackageName()));
        builder.setContent(remoteViews);
        builder.setContentIntent(activity);
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        Notification notification = builder.build();
        // Posted with id 1, replacing any earlier notification with that id.
        NotificationManagerCompat.from(context).notify(1, notification);
    }
}
