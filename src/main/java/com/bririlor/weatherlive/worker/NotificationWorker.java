package com.bririlor.weatherlive.worker;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import b.A.a.c.n;
import b.A.a.d.b.d_2;
import b.A.a.m;
import b.A.h_2;
import b.A.k;
import b.A.o;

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

import d.a.i_2;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Worker that requests current conditions for the selected location and hands them to
 * WeatherNotificationConsumer.
 */
public final class NotificationWorker extends RxWorker {
    public static final Companion Companion = new Companion();

    public final e.c_2 currentConditionChannelId;
    public final WeatherService api;

    public NotificationWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.api = new WeatherService();
        this.currentConditionChannelId = d.a.g.a_2.a(new NotificationChannelInitializer(this));
    }

    public static final String getCurrentConditionChannelId2(NotificationWorker worker) {
        e.c_2 lazy = worker.currentConditionChannelId;
        return (String)((e.g_2)lazy).a();
    }

    public static final Resources getWorkerResources(NotificationWorker worker) {
        Context context = worker.a();
        return context.getResources();
    }

    public static final SpeedScale getSpeedScale(NotificationWorker worker) {
        Context context = worker.a();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SpeedScale.Companion companion = SpeedScale.Companion;
        String value = preferences.getString("temperature_scale", null);
        return companion.get(value);
    }

    public static final TemperatureScale getTemperatureScale(NotificationWorker worker) {
        Context context = worker.a();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        TemperatureScale.Companion companion = TemperatureScale.Companion;
        String value = preferences.getString("temperature_scale", null);
        return companion.get(value);
    }

    @Override
    public i_2<ListenableWorker.a_2> l() {
        Context context = a();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // The shared JSON factory is created here if no instance exists yet and reused afterwards.
        if (JsonWrapperFactory.instance == null) {
            JsonWrapperFactory.instance = new JsonWrapperFactory();
        }
        JsonWrapperFactory jsonFactory = JsonWrapperFactory.instance;
        String savedLocations = settings.getString("locations", null);
        GeoPoint searchResult = new LocationList(jsonFactory, savedLocations).getSelected();
        i_2 single;
        // With no selected location, no request is made and the worker still reports success.
        if (searchResult != null) {
            WeatherService service = this.api;
            i_2 currentCondition = service.api.getCurrentCondition(service.toSearchResult(searchResult)).a(new CurrentConditionMapper(service));
            WeatherNotificationConsumer onSuccessConsumer = new WeatherNotificationConsumer(searchResult, this);
            d.a.e.b.b_2.a(onSuccessConsumer, "onSuccess is null");
            // The successful outcome of the request and consumer is mapped to a worker result by
            // ToSuccessResultMapper.
            single = d.a.g.a_2.a(new d.a.e.e.c.a_2(currentCondition, onSuccessConsumer)).a(ToSuccessResultMapper.instance);
            if (single != null)
                return single;
        }

        // Fallback path: a single already holding a success result with data b.A.g_2.b_4.
        b.A.g_2 data = b.A.g_2.b_4;
        ListenableWorker.a_2.c_2 result = new ListenableWorker.a_2.c_2(data);
        d.a.e.b.b_2.a(result, "item is null");
        single = d.a.g.a_2.a(new d.a.e.e.c.c_2(result));
        return single;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Enqueues unique work named "get_weather" with REPLACE, so a repeated call replaces the
         * existing schedule instead of adding a second.
         */
        public final void schedule() {
            m workManager = m.a();
            if (workManager == null) {
                throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
            }
            h_2 policy = h_2.REPLACE;
            // Repeat interval of 900000 ms, which is 15 minutes.
            o.a_2 builder = new o.a_2(NotificationWorker.class, 900000L, TimeUnit.MILLISECONDS);
            if (builder.a && Build.VERSION.SDK_INT >= 23 && builder.c.k_2.d) {
                throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode job");
            } else {
                o request = new o(builder);
                // The request is built first; the builder then gets a fresh UUID and a copied
                // spec, so reusing the builder never shares the request's id.
                builder.b = UUID.randomUUID();
                builder.c = new n(builder.c);
                builder.c.b_4 = builder.b.toString();
                b.A.i_2 policy1;
                if (policy == h_2.KEEP) {
                    policy1 = b.A.i_2.KEEP;
                } else {
                    policy1 = b.A.i_2.REPLACE;
                }


                b.A.a.f_2 continuation = new b.A.a.f_2(workManager, "get_weather", policy1, Collections.singletonList(request));
                // Work that is already enqueued is only logged by id; otherwise the enqueue task
                // runs on the executor and its operation is kept in j.
                if (!continuation.i) {
                    b.A.a.d.c_2 task = new b.A.a.d.c_2(continuation);
                    ((d_2)continuation.b_4.b()).e.execute(task);

                    continuation.j = task.c;
                } else {
                    k.a().d(b.A.a.f_2.a, String.format("Already enqueued work ids (%s)", TextUtils.join(", ", continuation.f)));
                }

                // The operation is not awaited, so schedule returns before enqueueing completes.
                b.A.n operation = continuation.j;
            }
        }
    }
}
