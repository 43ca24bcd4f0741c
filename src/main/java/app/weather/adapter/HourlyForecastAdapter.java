package app.weather.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.w.N;

import app.ui.ViewIds;

import app.location.base.GeoPoint;
import app.datetime.CalendarClock;
import app.datetime.Clock;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.H24;
import com.bririlor.weatherlive.model.SmallWidthScale;
import com.bririlor.weatherlive.model.SpeedScale;
import com.bririlor.weatherlive.model.TimeFormat;
import com.bririlor.weatherlive.model.WeatherData;
import com.bririlor.weatherlive.view.PrecipitationView;

import java.util.List;

import unnamed.SunTimeProvider;

/**
 * One row per hourly forecast entry. The time format and both unit scales are read from the
 * default shared preferences once, at construction.
 */
public final class HourlyForecastAdapter extends RecyclerView.Adapter {
    public static final e.g.f_2[] kProperties;
    public final List<WeatherData> hourlyData;
    public final GeoPoint location;
    /**
     * The sunrise and sunset delegates are read on every bind. SunTimeProvider's first argument (0
     * or 1) selects which of the two values it supplies.
     */
    public final e.c_2 sunrise$delegate = d.a.g.a_2.a(new SunTimeProvider(0, this));
    public final e.c_2 sunset$delegate = d.a.g.a_2.a(new SunTimeProvider(1, this));
    public final Clock date;
    public SmallWidthScale smallWidthScale;
    public SpeedScale speedScale;
    public final H24 timeFormat;

    static {
        e.d.b.j_2 property1Impl = new e.d.b.j_2(e.d.b.l
           .a(HourlyForecastAdapter.class), "sunrise", "getSunrise()Lcom/vm/time/ICalendar;");
        e.d.b.l.a.a(property1Impl);

        e.d.b.j_2 property1Impl2 = new e.d.b.j_2(e.d.b.l
           .a(HourlyForecastAdapter.class), "sunset", "getSunset()Lcom/vm/time/ICalendar;");
        e.d.b.l.a.a(property1Impl2);

        kProperties = new e.g.f_2[]{property1Impl, property1Impl2};
    }

    public final SharedPreferences preferences;

    /**
     * All four arguments are required, and a null one throws before any field is set. timeFormat
     * is final, so a changed "time_format" preference needs a new adapter. The two scales can be
     * swapped through their setters.
     */
    public HourlyForecastAdapter(List<WeatherData> list, GeoPoint location, Clock date, Context context) {
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.areEqual("hourly");
            throw null;
        }
        if (location == null) {
            kotlin.jvm.internal.Intrinsics.areEqual("location");
            throw null;
        }
        if (date == null) {
            kotlin.jvm.internal.Intrinsics.areEqual("date");
            throw null;
        }
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.areEqual("context");
            throw null;
        }
        super();
        this.hourlyData = list;
        this.location = location;
        this.date = date;

        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
        this.preferences = p;
        H24 h24 = TimeFormat.Companion.get(p.getString("time_format",
           null));

        this.timeFormat = h24;
        SmallWidthScale smallWidthScale = SmallWidthScale.Companion.get(((SharedPreferences) p)
           .getString("small_width_scale", null));
        this.smallWidthScale = smallWidthScale;
        SpeedScale speedScale = SpeedScale.Companion.get(((SharedPreferences) p)
           .getString("speed_scale", null));
        this.speedScale = speedScale;
    }

    public static final Clock getDate(HourlyForecastAdapter hourlyForecastAdapter)
    {
        return hourlyForecastAdapter.date;
    }

    public static final GeoPoint getLocation(HourlyForecastAdapter hourlyForecastAdapter)
    {
        return hourlyForecastAdapter.location;
    }

    /**
     * Replaces the precipitation scale and rebinds every row so the new units show immediately.
     * Null is rejected.
     */
    public final void setSmallWidthScale(SmallWidthScale value) {
        if (value != null) {
            this.smallWidthScale = value;
            notifyDataSetChanged();
            return;
        }
        kotlin.jvm.internal.Intrinsics.areEqual("value");
        throw null;
    }

    /**
     * Replaces the wind speed scale and rebinds every row. Null is rejected.
     */
    public final void setSpeedScale(SpeedScale value) {
        if (value != null) {
            this.speedScale = value;
            notifyDataSetChanged();
            return;
        }
        kotlin.jvm.internal.Intrinsics.areEqual("value");
        throw null;
    }

    @Override
    public int getItemCount() {
        return hourlyData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (parent != null)
            return new ItemViewHolder(LayoutInflater.from(parent
               .getContext()).inflate(R.layout.item_forecast_hourly, parent, false));

        kotlin.jvm.internal.Intrinsics.areEqual("parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // A null holder falls through to the throw at the end of this method.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        if (itemViewHolder != null) {
            WeatherData weatherData = this.hourlyData.get(i);
            TextView textView = (TextView) itemViewHolder.findView(ViewIds.timeHourlyTextView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "holder.timeHourlyTextView");
            // getTime packs hour and minute as hour*100+minute. For example, 1530 gives hour 15
            // and minute 30.
            textView.setText(this.timeFormat.getDisplayValue(weatherData.getTime() / 100, weatherData.getTime() % 100));

            ImageView imageView = (ImageView) itemViewHolder.findView(ViewIds.stateHourlyImageView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "holder.stateHourlyImageView");
            // Only the hour counts for day or night, so the minutes are dropped. For example, 1530
            // becomes 15, which is 900 minutes of the day.
            int time = weatherData.getTime() / 100;
            e.c_2 sunriseLazy = this.sunrise$delegate;
            e.g.f_2 property = kProperties[0];
            Clock sunrise = (Clock) ((e.g_2) sunriseLazy).a();
            e.c_2 sunsetLazy = this.sunset$delegate;
            e.g.f_2 property2 = kProperties[1];
            Clock sunset = (Clock) ((e.g_2) sunsetLazy).a();
            // daytime when the hour lies after sunrise and not after sunset
            float minutes = time * 60;
            // The sunrise bound is strict and the sunset bound is inclusive. With sunrise at 360,
            // the 06:00 row (360) counts as night. If either sun time is null, the result is null
            // and the month fallback below applies.
            Boolean valueOf = (sunrise == null || sunset == null) ? null : Boolean
               .valueOf(minutes > ((CalendarClock) sunrise).getMinutesOfDay()
                  && minutes <= ((CalendarClock) sunset).getMinutesOfDay());
            // Fallback when sun times are missing: getMonth values 3 through 9 (|6 - m| <= 3)
            // count as day, and all others as night.
            boolean isDay = false;
            if (valueOf != null) {
                isDay = valueOf;
            } else if (Math.abs(6 - ((CalendarClock) this.date).getMonth()) <= 3) {
                // without sun times, guess from the month
                isDay = true;
            }
            N.a(imageView, weatherData, isDay);

            TextView precipValueText = (TextView) itemViewHolder
               .findView(ViewIds.precipitationHourlyTextView);

            e.d.b.g_2
               .a(precipValueText, "holder.precipitationHourlyTextView");
            // The current smallWidthScale is used on every bind, so a setter change shows after
            // its notifyDataSetChanged. The resources come from the row's own text view.
            precipValueText.setText(this.smallWidthScale
               .getDisplayValue(weatherData.getPrecipitation(),
                  ((TextView) itemViewHolder.findView(ViewIds.precipitationHourlyTextView))
                     .getResources()));

            ((PrecipitationView) itemViewHolder
               .findView(ViewIds.precipitationHourlyView))
               .setValue((float) weatherData.getPrecipitation());
            ImageView windImage = (ImageView) itemViewHolder
               .findView(ViewIds.windImageView);
            e.d.b.g_2
               .a(windImage, "holder.windImageView");
            N.a(windImage, weatherData.getWindDirection());

            TextView windValueText = (TextView) itemViewHolder
               .findView(ViewIds.windTextView);
            e.d.b.g_2
               .a(windValueText, "holder.windTextView");
            // Wind speed is formatted with the current speedScale, taking resources from the row's
            // wind text view.
            windValueText.setText(this.speedScale
               .getDisplayValue(weatherData.getWindSpeed(),
                  ((TextView) itemViewHolder
                     .findView(ViewIds.windTextView))
                     .getResources()));
            return;
        }
        kotlin.jvm.internal.Intrinsics.areEqual("holder");
        throw null;
    }
}
