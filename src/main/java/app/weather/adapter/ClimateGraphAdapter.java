/*
 * Binds a list of monthly climate records to rows of a precipitation graph, one row per month. The
 * unit scale is read from default shared preferences once, in the constructor. Each bind takes the
 * month's average rainfall and writes it twice: as text through that scale, and as a raw value to
 * the precipitation view.
 */
package app.weather.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;

import com.bririlor.weatherlive.api.wwo.model.Month;
import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.SmallWidthScale;
import com.bririlor.weatherlive.view.PrecipitationView;

import java.util.List;

public final class ClimateGraphAdapter extends RecyclerView.Adapter {
   public final SharedPreferences preferences;
   public SmallWidthScale smallWidthScale;
   public final String[] monthNames;
   public final List<Month> months;

   public ClimateGraphAdapter(List<Month> data, Context context) {
      super();
      this.months = data;
      this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
      // Read only here, so a later preference change shows only after this field is reassigned and
      // the rows rebind.
      this.smallWidthScale = SmallWidthScale.Companion.get(this.preferences.getString("small_width_scale", null));
      this.monthNames = context.getResources().getStringArray(R.array.months);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_climate_graph, parent, false);
      return new ItemViewHolder(view);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ItemViewHolder holder = (ItemViewHolder) viewHolder;
      Month item = this.months.get(position);
      TextView monthTextView = (TextView) holder.findView(ViewIds.monthTextView);
      // Month labels are taken by list position, so the list must start at the first month in the
      // array and be no longer than it; a thirteenth entry would throw
      // ArrayIndexOutOfBoundsException.
      monthTextView.setText(this.monthNames[position]);
      TextView precipitationTextView = (TextView) holder.findView(ViewIds.precipitationTextView);
      float rainfall = (float) item.getAvgMonthlyRainfall();
      precipitationTextView.setText(this.smallWidthScale.getRoundedDisplayValue(rainfall, precipitationTextView.getResources()));
      PrecipitationView precipitationView = (PrecipitationView) holder.findView(ViewIds.precipitationView);
      // The graph view receives the unconverted rainfall; only the text above goes through the
      // chosen scale.
      precipitationView.setValue((float) item.getAvgMonthlyRainfall());
   }

   @Override
   public int getItemCount() {
      return this.months.size();
   }
}
