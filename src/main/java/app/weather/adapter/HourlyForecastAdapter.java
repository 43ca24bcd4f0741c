/*
 * Fills one RecyclerView row per hourly WeatherData entry with its time, a weather icon,
 * precipitation text and bar, and a wind arrow and speed. The constructor reads the time format
 * and the two unit scales from default SharedPreferences once. The scales can be swapped later
 * through their setters, which rebind every row, while the time format stays fixed. Each bind
 * reads the lazily computed sunrise and sunset to choose a day or night icon, and falls back to
 * the month of date when either one is missing. Rows reach their views through
 * ItemViewHolder.findView, which caches them per holder.
 */
package app.weather.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.WeatherUtils;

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

public final class HourlyForecastAdapter extends RecyclerView.Adapter {
    /**
     * Reflective references to the sunrise and sunset properties, built once in the static block.
     * Index 0 is sunrise and index 1 is sunset.
     */
    public static final kotlin.reflect.KProperty[] kProperties;
    /**
     * Kept by reference, not copied, so the caller must notify this adapter after changing the
     * list.
     */
    public final List<WeatherData> hourlyData;
    public final GeoPoint location;
    /**
     * The sunrise and sunset delegates are read on every bind. SourceValueProvider's first argument (0
     * or 1) selects which of the two values it supplies.
     */
    public final kotlin.Lazy sunrise = kotlin.LazyKt.lazy(new SourceValueProvider(0, this));
    /**
     * Kotlin lazy computes each value on the first getValue call and reuses it on every later
     * bind, so a resolved sunrise or sunset never changes for this adapter.
     */
    public final kotlin.Lazy sunset = kotlin.LazyKt.lazy(new SourceValueProvider(1, this));
    public final Clock date;
    public SmallWidthScale smallWidthScale;
    public SpeedScale speedScale;
    /**
     * Set only in the constructor from the time_format preference. Because the field is final, a
     * later preference change needs a new adapter.
     */
    public final H24 timeFormat;

    static {
        kotlin.jvm.internal.PropertyReference1Impl property1Impl = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HourlyForecastAdapter.class), "sunrise", "getSunrise()Lcom/vm/time/ICalendar;");
        kotlin.jvm.internal.Reflection.property1(property1Impl);

        kotlin.jvm.internal.PropertyReference1Impl property1Impl2 = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HourlyForecastAdapter.class), "sunset", "getSunset()Lcom/vm/time/ICalendar;");
        kotlin.jvm.internal.Reflection.property1(property1Impl2);

        kProperties = new kotlin.reflect.KProperty[]{property1Impl, property1Impl2};
    }

    public final SharedPreferences preferences;

    /**
     * Every argument is required, and a null for any of them throws before any field is set.
     * Preferences are read here once; only the two scales can change afterwards.
     */
    public HourlyForecastAdapter(List<WeatherData> list, GeoPoint location, Clock date, Context context) {
        super();
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "hourly");
            throw null;
        }
        if (location == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "location");
            throw null;
        }
        if (date == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "date");
            throw null;
        }
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.hourlyData = list;
        this.location = location;
        this.date = date;

        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
        this.preferences = p;
        this.timeFormat = TimeFormat.Companion.get(p.getString("time_format",
           null));
        this.smallWidthScale = SmallWidthScale.Companion.get(p
           .getString("small_width_scale", null));
        this.speedScale = SpeedScale.Companion.get(p
           .getString("speed_scale", null));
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
     * Replaces the precipitation scale and rebinds all rows so the new units show at once. A null
     * value throws and leaves the old scale in place.
     */
    public final void setSmallWidthScale(SmallWidthScale value) {
        if (value != null) {
            this.smallWidthScale = value;
            notifyDataSetChanged();
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "value");
        throw null;
    }

    /**
     * Works like setSmallWidthScale, but for the wind speed units.
     */
    public final void setSpeedScale(SpeedScale value) {
        if (value != null) {
            this.speedScale = value;
            notifyDataSetChanged();
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "value");
        throw null;
    }

    @Override
    public int getItemCount() {
        return hourlyData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_forecast_hourly without attaching it, because RecyclerView attaches rows
        // itself. A null parent throws.
        if (parent != null)
            return new ItemViewHolder(LayoutInflater.from(parent
               .getContext()).inflate(R.layout.item_forecast_hourly, parent, false));

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        if (itemViewHolder != null) {
            WeatherData weatherData = this.hourlyData.get(position);
            TextView textView = (TextView) itemViewHolder.findView(ViewIds.timeHourlyTextView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "holder.timeHourlyTextView");
            // getTime packs hour and minute into one number. For 1430, the hour is 1430 / 100 = 14
            // and the minute is 1430 % 100 = 30.
            textView.setText(this.timeFormat.getDisplayValue(weatherData.getTime() / 100, weatherData.getTime() % 100));

            ImageView imageView = (ImageView) itemViewHolder.findView(ViewIds.stateHourlyImageView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "holder.stateHourlyImageView");
            int time = weatherData.getTime() / 100;
            // Both values are cast to CalendarClock below, so each lazy value must be that type or
            // null. Any other Clock throws ClassCastException.
            Clock sunrise = (Clock) this.sunrise.getValue();
            Clock sunset = (Clock) this.sunset.getValue();
            // daytime when the hour lies after sunrise and not after sunset
            float minutes = time * 60;
            Boolean sunUp = (sunrise == null || sunset == null) ? null
               : minutes > ((CalendarClock) sunrise).getHoursDecimal()
                  && minutes <= ((CalendarClock) sunset).getHoursDecimal();
            boolean isDay = false;
            // A non-null sunUp always decides. Only when sunrise or sunset is null does the month
            // decide: any getMonth value from 3 through 9 counts as day, while 10 gives |6 - 10| =
            // 4 and so night. In that case date must be a CalendarClock.
            if (sunUp != null) {
                isDay = sunUp;
            } else if (Math.abs(6 - ((CalendarClock) this.date).getMonth()) <= 3) {
                // without sun times, guess from the month
                isDay = true;
            }
            WeatherUtils.setStateIcon(imageView, weatherData, isDay);

            TextView precipValueText = (TextView) itemViewHolder
               .findView(ViewIds.precipitationHourlyTextView);

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(precipValueText, "holder.precipitationHourlyTextView");
            // Formatting needs Resources, taken from the same TextView, to turn the raw
            // precipitation into text in the current smallWidthScale. The bar view below gets the
            // same value as a float.
            precipValueText.setText(this.smallWidthScale
               .getDisplayValue(weatherData.getPrecipitation(),
                  ((TextView) itemViewHolder.findView(ViewIds.precipitationHourlyTextView))
                     .getResources()));

            ((PrecipitationView) itemViewHolder
               .findView(ViewIds.precipitationHourlyView))
               .setValue((float) weatherData.getPrecipitation());
            ImageView windImage = (ImageView) itemViewHolder
               .findView(ViewIds.windImageView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(windImage, "holder.windImageView");
            WeatherUtils.rotateWindIcon(windImage, weatherData.getWindDirection());

            TextView windValueText = (TextView) itemViewHolder
               .findView(ViewIds.windTextView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(windValueText, "holder.windTextView");
            // Uses the current speedScale, so a setSpeedScale call takes effect on the rebind it
            // triggers.
            windValueText.setText(this.speedScale
               .getDisplayValue(weatherData.getWindSpeed(),
                  ((TextView) itemViewHolder
                     .findView(ViewIds.windTextView))
                     .getResources()));
            return;
        }
        // Reached only when holder is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "holder");
        throw null;
    }
}
