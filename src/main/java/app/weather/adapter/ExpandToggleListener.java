/*
 * Toggles whether one forecast row is expanded by adding or removing its position in the adapter's
 * shared set, then asks for that row to rebind so the detail block shows or hides.
 */
package app.weather.adapter;

import android.view.View;

public final class ExpandToggleListener implements View.OnClickListener {
   public final ForecastDateAdapter adapter;
   public final int position;

   public ExpandToggleListener(ForecastDateAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      if (this.adapter.expandedPositions.contains(this.position)) {
         this.adapter.expandedPositions.remove(this.position);
      } else {
         this.adapter.expandedPositions.add(this.position);
      }

      this.adapter.notifyItemChanged(this.position);
   }
}
