/*
 * Shows up to five forecast days side by side as tappable cells and highlights the one whose date
 * equals selectedDate. A tap goes through DayClickListener to the onDateClick callback supplied by
 * the caller. The highlight moves only when selectDate is called, which rebinds the old and new
 * cells. One clock is shared by every bind and reset to each item's date before its day name is
 * formatted.
 */
package app.weather.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.datetime.Clock;
import app.datetime.CalendarClock;
import app.datetime.ClockFactory;
import app.ui.ViewIds;

import app.datetime.ApiDate;
import app.utils.WeatherUtils;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.DateWeather;
import com.bririlor.weatherlive.model.TemperatureScale;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class HourlyDayAdapter extends RecyclerView.Adapter {
   public final Resources resources;
   public final SharedPreferences preferences;
   public TemperatureScale temperatureScale;
   public final Clock calendar;
   /**
    * Null until selectDate is first called, so at first no cell with a non-null date is
    * highlighted.
    */
   public String selectedDate;
   public final Function2<Integer, String, Unit> onDateClick;
   public final List<DateWeather> days;

   public HourlyDayAdapter(List<DateWeather> forecast, Context context, Function2<? super Integer, ? super String, Unit> onClick) {
      super();
      this.days = forecast;
      // The unchecked cast narrows the wildcard parameter types, so the callback can be invoked
      // directly with an Integer and a String.
      this.onDateClick = (Function2<Integer, String, Unit>) onClick;
      this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
      this.temperatureScale = TemperatureScale.Companion.get(this.preferences.getString("temperature_scale", null));
      this.resources = context.getResources();
      // Created once and mutated on every bind, so each bind must set its date before formatting
      // from it.
      this.calendar = ClockFactory.getInstance().createClock();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hourly_day, parent, false);
      // Five days fit across the parent's width
      ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
      // Integer division drops any remainder: a 1082-pixel parent gives cells 216 pixels wide,
      // leaving 2 pixels unused.
      layoutParams.width = parent.getMeasuredWidth() / 5;
      itemView.setLayoutParams(layoutParams);
      return new ItemViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ItemViewHolder holder = (ItemViewHolder) viewHolder;
      DateWeather item = this.days.get(position);
      String text;
      TextView dayTextView;
      if (position == 0) {
         dayTextView = (TextView) holder.findView(ViewIds.dayTextView);
         text = this.resources.getString(R.string.today);
      } else {
         ApiDate.setDate(this.calendar, item.getDate());
         dayTextView = (TextView) holder.findView(ViewIds.dayTextView);
         Locale locale = Locale.getDefault();
         // "EEE" gives the short day name, e.g. "Tue" in English. The clock is the one just set.
         String dayName = ((CalendarClock) this.calendar).format("EEE", locale);
         // Upper-cases the first character of the day name and leaves the rest as formatted.
         text = kotlin.text.StringsKt.capitalize(dayName);
      }

      dayTextView.setText(text);
      TextView temperatureTextView = (TextView) holder.findView(ViewIds.temperatureTextView);
      temperatureTextView.setText(this.temperatureScale.getDisplayValueWithDegree(item.getDayMean().getTemperature()));
      ImageView stateImageView = (ImageView) holder.findView(ViewIds.stateImageView);
      WeatherUtils.setStateIcon(stateImageView, item.getDayMean(), true);
      // Intrinsics.areEqual compares with equals and accepts null on either side.
      boolean selected = Intrinsics.areEqual(item.getDate(), this.selectedDate);
      holder.containerView.setSelected(selected);
      if (selected) {
         // SRC_IN paints the icon's pixels white. The else branch
         // clears a tint left by an earlier bind of this recycled holder.
         stateImageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
      } else {
         stateImageView.clearColorFilter();
      }

      // The position and item captured here are what the tap later reports.
      holder.containerView.setOnClickListener(new DayClickListener(this, position, item));
   }

   @Override
   public int getItemCount() {
      // Caps the strip at five cells even when more days are supplied; fewer days give fewer
      // cells.
      return Math.min(5, this.days.size());
   }

   // Refreshes the previously selected day, then the newly selected one
   public final void selectDate(String date) {
      int index;
      Iterator<DateWeather> iterator;
      // The old selection is looked up by date in the full days list, so its row rebinds and loses
      // the highlight.
      if (this.selectedDate != null) {
         iterator = this.days.iterator();
         index = 0;
         while (true) {
            if (!iterator.hasNext()) {
               index = -1;
               break;
            }
            if (Intrinsics.areEqual(iterator.next().getDate(), this.selectedDate)) {
               break;
            }
            ++index;
         }
         this.notifyItemChanged(index);
      }

      // Assigned before the rebind is requested, so onBindViewHolder compares against the new
      // date.
      this.selectedDate = date;
      int selectedIndex = -1;
      iterator = this.days.iterator();

      // Stops at the first day whose date matches; a date found nowhere leaves selectedIndex at
      // -1.
      for (index = 0; iterator.hasNext(); ++index) {
         if (Intrinsics.areEqual(iterator.next().getDate(), this.selectedDate)) {
            selectedIndex = index;
            break;
         }
      }

      this.notifyItemChanged(selectedIndex);
   }
}
