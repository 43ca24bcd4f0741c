/*
 * Forwards a tap on one day cell to the adapter's date callback, passing the position and the date
 * captured when that cell was bound; it does not change the selection itself.
 */
package app.weather.adapter;

import android.view.View;

import com.bririlor.weatherlive.model.DateWeather;

public final class DayClickListener implements View.OnClickListener {
   public final HourlyDayAdapter adapter;
   public final int position;
   public final DateWeather weather;

   public DayClickListener(HourlyDayAdapter adapter, int position, DateWeather weather) {
      this.adapter = adapter;
      this.position = position;
      this.weather = weather;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.onDateClick.invoke(this.position, this.weather.getDate());
   }
}
