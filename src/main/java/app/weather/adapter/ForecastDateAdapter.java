/*
 * Shows a list of daily forecasts as rows that can expand into a detail block. Each bind writes
 * the date label, mean-weather icon and temperature, then checks the shared expandedPositions set.
 * An expanded row shows minimum and maximum temperature, wind, humidity and four parts of the day.
 * A collapsed row hides the block and shows a separator, except under the last row.
 * ExpandToggleListener flips a position in that set and requests a rebind, which is what switches
 * the layout, and unit scales come from default shared preferences once, at construction.
 */
package app.weather.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.datetime.CalendarClock;
import app.datetime.Clock;
import app.location.base.GeoPoint;
import app.ui.ViewIds;

import app.location.GeoLocationUtil;
import app.utils.WeatherUtils;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.SmallWidthScale;
import com.bririlor.weatherlive.model.SpeedScale;
import com.bririlor.weatherlive.model.TemperatureScale;
import com.bririlor.weatherlive.model.WeatherData;
import com.bririlor.weatherlive.view.PrecipitationView;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ForecastDateAdapter extends RecyclerView.Adapter {
   public final SharedPreferences preferences;
   public final Resources resources;
   public TemperatureScale temperatureScale;
   public SpeedScale speedScale;
   public SmallWidthScale smallWidthScale;
   /**
    * Used to turn each day's date into a clock for this location before the row label is
    * formatted.
    */
   public final GeoPoint location;
   /**
    * Holds adapter positions, not dates, so expanded state stays with an index; a LinkedHashSet
    * gives constant-time contains, add and remove.
    */
   public Set<Integer> expandedPositions;
   public final List<DateWeather> days;

   public ForecastDateAdapter(List<DateWeather> forecast, GeoPoint location, Context context) {
      super();
      this.days = forecast;
      this.location = location;
      this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
      this.resources = context.getResources();
      this.temperatureScale = TemperatureScale.Companion.get(this.preferences.getString("temperature_scale", null));
      this.speedScale = SpeedScale.Companion.get(this.preferences.getString("speed_scale", null));
      this.smallWidthScale = SmallWidthScale.Companion.get(this.preferences.getString("small_width_scale", null));
      // Starts empty, so every row is collapsed on first display.
      this.expandedPositions = new LinkedHashSet<>();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forecast_date, parent, false);
      return new ItemViewHolder(view);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ItemViewHolder holder = (ItemViewHolder) viewHolder;
      DateWeather item = this.days.get(position);
      String text;
      TextView dateTextView;
      // The first row is labelled as today, so the list is expected to start with the current day.
      if (position == 0) {
         dateTextView = (TextView) holder.findView(ViewIds.dateTextView);
         text = this.resources.getString(R.string.today);
      } else {
         dateTextView = (TextView) holder.findView(ViewIds.dateTextView);
         Clock clock = GeoLocationUtil.getDate(this.location, item.getDate());
         Locale locale = Locale.getDefault();
         // The pattern gives day, month, then the short day name, for example "05.03, Tue" in
         // English.
         text = ((CalendarClock) clock).format("dd.MM, EEE", locale);
      }

      dateTextView.setText(text);
      ImageView imageView = (ImageView) holder.findView(ViewIds.dayMeanStateImageView);
      WeatherUtils.setStateIcon(imageView, item.getDayMean(), true);
      TextView temperatureTextView = (TextView) holder.findView(ViewIds.dayMeanTemperatureTextView);
      temperatureTextView.setText(this.temperatureScale.getDisplayValueWithDegree(item.getDayMean().getTemperature()));
      // A new listener is set on every bind, replacing the one from the holder's earlier position,
      // so a recycled row toggles its current position.
      View.OnClickListener expandToggleClickListener = new ExpandToggleListener(this, position);
      ((ImageView) holder.findView(ViewIds.expandImageButton)).setOnClickListener(expandToggleClickListener);
      // Both branches set the button image, the separator and the detail visibility, because a
      // recycled holder may still carry the other state.
      if (this.expandedPositions.contains(position)) {
         ((ImageView) holder.findView(ViewIds.expandImageButton)).setImageResource(R.drawable.ic_dropdown_button_open);
         View collapsedLineView = holder.findView(ViewIds.collapsedLineView);
         // When the row is expanded the separator is removed
         // and the detail block is shown.
         collapsedLineView.setVisibility(View.GONE);
         ConstraintLayout expandableLayout = (ConstraintLayout) holder.findView(ViewIds.expandableLayout);
         expandableLayout.setVisibility(View.VISIBLE);
         TextView textView = (TextView) holder.findView(ViewIds.minTemperatureTextView);
         textView.setText(this.temperatureScale.getDisplayValueWithDegree(item.getMinTemperature()));
         textView = (TextView) holder.findView(ViewIds.maxTemperatureTextView);
         textView.setText(this.temperatureScale.getDisplayValueWithDegree(item.getMaxTemperature()));
         textView = (TextView) holder.findView(ViewIds.windSpeedTextView);
         textView.setText(this.speedScale.getDisplayValue(item.getDayMean().getWindSpeed(), textView.getResources()));
         ImageView windImageView = (ImageView) holder.findView(ViewIds.windImageView);
         // Adds half a turn to the reported direction, so a value of 90 rotates the arrow to 270
         // degrees.
         windImageView.setRotation((float) item.getDayMean().getWindDirection() + 180.0F);
         textView = (TextView) holder.findView(ViewIds.humidityTextView);
         textView.setText(this.resources.getString(R.string.humidity_value, item.getDayMean().getHumidity()));
         // Parts 0 to 3 fill the night, morning, midday and evening cells in turn; only the night
         // call passes false as the day flag to the icon setter.
         WeatherData hourData = WeatherUtils.getPartOfDay(item.getHourly(), 0);
         textView = (TextView) holder.findView(ViewIds.nightTemperatureTextView);
         imageView = (ImageView) holder.findView(ViewIds.nightStateImageView);
         PrecipitationView precipitationView = (PrecipitationView) holder.findView(ViewIds.nightPrecipitationView);
         TextView precipitationTextView = (TextView) holder.findView(ViewIds.nightPrecipitationTextView);
         this.bindHourDetails(hourData, textView, imageView, precipitationView, precipitationTextView, false);
         hourData = WeatherUtils.getPartOfDay(item.getHourly(), 1);
         textView = (TextView) holder.findView(ViewIds.morningTemperatureTextView);
         imageView = (ImageView) holder.findView(ViewIds.morningStateImageView);
         precipitationView = (PrecipitationView) holder.findView(ViewIds.morningPrecipitationView);
         precipitationTextView = (TextView) holder.findView(ViewIds.morningPrecipitationTextView);
         this.bindHourDetails(hourData, textView, imageView, precipitationView, precipitationTextView, true);
         hourData = WeatherUtils.getPartOfDay(item.getHourly(), 2);
         textView = (TextView) holder.findView(ViewIds.middayTemperatureTextView);
         imageView = (ImageView) holder.findView(ViewIds.middayStateImageView);
         precipitationView = (PrecipitationView) holder.findView(ViewIds.middayPrecipitationView);
         precipitationTextView = (TextView) holder.findView(ViewIds.middayPrecipitationTextView);
         this.bindHourDetails(hourData, textView, imageView, precipitationView, precipitationTextView, true);
         hourData = WeatherUtils.getPartOfDay(item.getHourly(), 3);
         textView = (TextView) holder.findView(ViewIds.eveningTemperatureTextView);
         imageView = (ImageView) holder.findView(ViewIds.eveningStateImageView);
         precipitationView = (PrecipitationView) holder.findView(ViewIds.eveningPrecipitationView);
         precipitationTextView = (TextView) holder.findView(ViewIds.eveningPrecipitationTextView);
         this.bindHourDetails(hourData, textView, imageView, precipitationView, precipitationTextView, true);
      } else {
         ((ImageView) holder.findView(ViewIds.expandImageButton)).setImageResource(R.drawable.ic_dropdown_button);
         View lineCollapsed = holder.findView(ViewIds.collapsedLineView);
         // The separator line is hidden under the last item
         int lineVisibility;
         // For a list of seven days, positions 0 to 5 show the line and position 6 hides it.
         if (position < this.days.size() - 1) {
            lineVisibility = View.VISIBLE;
         } else {
            // INVISIBLE keeps the line's space in the layout, unlike GONE.
            lineVisibility = View.INVISIBLE;
         }

         lineCollapsed.setVisibility(lineVisibility);
         ConstraintLayout expandableLayout = (ConstraintLayout) holder.findView(ViewIds.expandableLayout);
         // GONE removes the detail block from the layout, so a collapsed row takes only the
         // header's height.
         expandableLayout.setVisibility(View.GONE);
      }

   }

   @Override
   public int getItemCount() {
      return this.days.size();
   }

   /**
    * Writes one part of the day into its four views: temperature through the temperature scale,
    * the state icon using the day flag, and precipitation both as a bar value and as text through
    * the small-width scale. hour must not be null, since its getters are called directly.
    */
   public final void bindHourDetails(WeatherData hour, TextView temperatureTextView, ImageView stateImageView, PrecipitationView precipitationView, TextView precipitationTextView, boolean day) {
      temperatureTextView.setText(this.temperatureScale.getDisplayValueWithDegree(hour.getTemperature()));
      WeatherUtils.setStateIcon(stateImageView, hour, day);
      precipitationView.setValue(hour.getPrecipitation());
      precipitationTextView.setText(this.smallWidthScale.getDisplayValue(hour.getPrecipitation(), precipitationTextView.getResources()));
   }
}
