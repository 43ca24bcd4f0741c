/*
 * Fills a climate table with one row per month: average maximum and minimum temperature, average
 * rainfall with its unit, and a background colour that alternates by row. The temperature and
 * rainfall scales come from default shared preferences when the adapter is built, and the two row
 * colours come from resources at the same time, so binding only reads stored fields.
 */
package app.weather.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;

import com.bririlor.weatherlive.api.wwo.model.Month;
import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.SmallWidthScale;
import com.bririlor.weatherlive.model.TemperatureScale;

import java.util.List;

public final class ClimateTableAdapter extends RecyclerView.Adapter {
   public final int oddRowColor;
   public final int evenRowColor;
   public final SharedPreferences preferences;
   public TemperatureScale temperatureScale;
   public SmallWidthScale smallWidthScale;
   public final String[] monthNames;
   public final List<Month> months;

   public ClimateTableAdapter(List<Month> data, Context context) {
      super();
      this.months = data;
      this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
      this.temperatureScale = TemperatureScale.Companion.get(this.preferences.getString("temperature_scale", null));
      this.smallWidthScale = SmallWidthScale.Companion.get(this.preferences.getString("small_width_scale", null));
      // Read once; rows keep these scales until the fields are reassigned and the rows rebind.
      this.monthNames = context.getResources().getStringArray(R.array.months);
      this.oddRowColor = ContextCompat.getColor(context, R.color.climateColumnOdd);
      this.evenRowColor = ContextCompat.getColor(context, R.color.climateColumnEven);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_climate_table, parent, false);
      return new ItemViewHolder(view);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ItemViewHolder holder = (ItemViewHolder) viewHolder;
      Month item = this.months.get(position);
      TextView monthTextView = (TextView) holder.findView(ViewIds.monthTextView);
      // Indexed by position, so the months list must line up with the month-name array and be no
      // longer than it.
      monthTextView.setText(this.monthNames[position]);
      TextView maxTemperatureTextView = (TextView) holder.findView(ViewIds.maxTemperatureTextView);
      // roundToInt rounds halves upward, so 21.5 shows as 22 and -3.5 as -3; a NaN average throws
      // IllegalArgumentException.
      maxTemperatureTextView.setText(this.temperatureScale.getDisplayValueWithDegree(kotlin.math.MathKt.roundToInt(item.getAvgMaxTemp())));
      TextView minTemperatureTextView = (TextView) holder.findView(ViewIds.minTemperatureTextView);
      minTemperatureTextView.setText(this.temperatureScale.getDisplayValueWithDegree(kotlin.math.MathKt.roundToInt(item.getAvgMinTemp())));
      TextView precipitationTextView = (TextView) holder.findView(ViewIds.precipitationTextView);
      // The rainfall is converted by the scale first and rounded afterwards, so 12.6 in the target
      // unit shows as 13; the unit goes in its own view below.
      precipitationTextView.setText(String.valueOf(kotlin.math.MathKt.roundToInt(this.smallWidthScale.getValue((float) item.getAvgMonthlyRainfall()))));
      TextView precipitationUnitTextView = (TextView) holder.findView(ViewIds.precipitationUnitTextView);
      precipitationUnitTextView.setText(this.smallWidthScale.getUnit(precipitationUnitTextView.getResources()));
      // Alternate row backgrounds
      holder.containerView.setBackgroundColor(position % 2 > 0 ? this.evenRowColor : this.oddRowColor);
   }

   @Override
   public int getItemCount() {
      return this.months.size();
   }
}
