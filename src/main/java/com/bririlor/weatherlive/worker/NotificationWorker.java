/*
 * Periodic background job that fetches current weather for the selected saved location and hands
 * it to a notification consumer. createWork reads the JSON location list from default shared
 * preferences, requests weather for the location's coordinates, maps the response to a current
 * condition, runs the consumer on success and converts the value to a success result; with no
 * selected location it succeeds without a request. The static accessors expose the worker's
 * channel id, resources and the user's speed and temperature scale preferences. Companion.schedule
 * registers the job as unique periodic work.
 */
package com.bririlor.weatherlive.worker;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.RxWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import app.json.JsonWrapperFactory;
import app.location.base.GeoPoint;
import app.locations.LocationList;
import app.weather.mapper.CurrentConditionMapper;
import app.weather.mapper.WeatherService;
import app.notification.NotificationChannelInitializer;
import app.notification.ToSuccessResultMapper;
import app.notification.WeatherNotificationConsumer;

import com.bririlor.weatherlive.model.SpeedScale;
import com.bririlor.weatherlive.model.TemperatureScale;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NotificationWorker extends RxWorker {
    public static final Companion Companion = new Companion();

    /**
     * Computed on the first getValue by NotificationChannelInitializer, which receives this
     * worker; later reads reuse that value.
     */
    public final Lazy currentConditionChannelId;
    public final WeatherService api;

    public NotificationWorker(Context context, WorkerParameters params) {
        super(context, params);
        // Each worker instance gets its own WeatherService.
        this.api = new WeatherService();
        this.currentConditionChannelId = LazyKt.lazy(new NotificationChannelInitializer(this));
    }

    public static final String getCurrentConditionChannelId(NotificationWorker worker) {
        return (String) worker.currentConditionChannelId.getValue();
    }

    public static final Resources getWorkerResources(NotificationWorker worker) {
        return worker.getApplicationContext().getResources();
    }

    public static final SpeedScale getSpeedScale(NotificationWorker worker) {
        Context context = worker.getApplicationContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing preference yields null, which is passed to SpeedScale.Companion.get unchanged.
        return SpeedScale.Companion.get(preferences.getString("speed_scale", null));
    }

    public static final TemperatureScale getTemperatureScale(NotificationWorker worker) {
        Context context = worker.getApplicationContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return TemperatureScale.Companion.get(preferences.getString("temperature_scale", null));
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        Context context = getApplicationContext();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // Shared factory created on first use and kept in a static field so later runs reuse it.
        if (JsonWrapperFactory.instance == null) {
            JsonWrapperFactory.instance = new JsonWrapperFactory();
        }
        JsonWrapperFactory jsonFactory = JsonWrapperFactory.instance;
        String savedLocations = settings.getString("locations", null);
        // A null selection skips the network request and goes straight to the success-only result
        // below.
        GeoPoint location = new LocationList(jsonFactory, savedLocations).getSelected();
        Single single;
        if (location != null) {
            WeatherService service = this.api;
            // The request is built from the location's coordinates, and the mapper turns the raw
            // response into the current-condition value.
            Single currentCondition = service.api.getWeather(service.toCoordinates(location)).map(new CurrentConditionMapper(service));
            WeatherNotificationConsumer onSuccessConsumer = new WeatherNotificationConsumer(location, this);
            // doOnSuccess runs the consumer before the value is mapped to a success result; an
            // error from the request skips both the consumer and the mapper.
            single = currentCondition.doOnSuccess(onSuccessConsumer).map(ToSuccessResultMapper.INSTANCE);
            if (single != null)
                return single;
        }

        // Fallback path: a single already holding a success result.
        return Single.just(ListenableWorker.Result.success());
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Uses the unique name get_weather with REPLACE, so each call swaps any enqueued request
         * of that name for a new one instead of adding a second.
         */
        public final void schedule() {
            // Repeat interval of 900000 ms, which is 15 minutes.
            // The operation is not awaited, so schedule returns before enqueueing completes.
            WorkManager.getInstance().enqueueUniquePeriodicWork("get_weather", ExistingPeriodicWorkPolicy.REPLACE,
                new PeriodicWorkRequest.Builder(NotificationWorker.class, 900000L, TimeUnit.MILLISECONDS).build());
        }
    }
}
