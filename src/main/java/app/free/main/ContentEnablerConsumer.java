/*
 * Reacts to each emitted fragment by deciding whether the screen should be interactive. It then
 * pushes that flag to the fragment and to the activity's shared controls. Only today, daily
 * forecast and hourly fragments count as interactive. Any other fragment turns off the bottom
 * sheet, content panel, location label and settings button.
 */
package app.free.main;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ViewIds;
import app.weather.ui.ForecastDaysFragment;
import app.weather.ui.HourlyFragment;
import app.weather.ui.TodayFragment;
import app.weather.ui.WeatherBaseFragment;

import com.bririlor.weatherlive.free.FreeMainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ContentEnablerConsumer<T> implements io.reactivex.functions.Consumer {
   public final FreeMainActivity activity;

   @Override
   public void accept(Object value) {
      // The cast throws ClassCastException if the stream emits anything other than a
      // WeatherBaseFragment.
      WeatherBaseFragment fragment = (WeatherBaseFragment)value;
      // These are instance checks, so subclasses of the three types also count as interactive. Any
      // other WeatherBaseFragment yields false and disables every control below.
      boolean interactive = fragment instanceof TodayFragment || fragment instanceof ForecastDaysFragment || fragment instanceof HourlyFragment;

      FreeMainActivity.getBottomSheet(this.activity).setEnabled(interactive);
      fragment.interactive = interactive;
      fragment.updateInteractivity();
      LinearLayout contentPanel = (LinearLayout)this.activity.findCachedViewById(ViewIds.contentPanel);
      Intrinsics.checkNotNullExpressionValue(contentPanel, "contentPanel");
      contentPanel.setEnabled(interactive);
      TextView locationTextView = (TextView)this.activity.findCachedViewById(ViewIds.locationTextView);
      Intrinsics.checkNotNullExpressionValue(locationTextView, "locationTextView");
      locationTextView.setEnabled(interactive);
      ImageButton settingsButton = (ImageButton)this.activity.findCachedViewById(ViewIds.settingsButton);
      Intrinsics.checkNotNullExpressionValue(settingsButton, "settingsButton");
      settingsButton.setEnabled(interactive);
   }

   public ContentEnablerConsumer(FreeMainActivity activity) {
      this.activity = activity;
   }
}
