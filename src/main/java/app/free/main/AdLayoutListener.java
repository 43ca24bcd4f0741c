/*
 * Once layout gives the ad banner a nonzero height, this pads the bottom of the content panel by
 * that height so content does not sit under the banner.
 */
package app.free.main;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.ui.ViewIds;

import com.google.android.gms.ads.AdView;
import com.bririlor.weatherlive.free.FreeMainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final FreeMainActivity activity;

   @Override
   public void onGlobalLayout() {
      AdView adView = (AdView)this.activity.findCachedViewById(ViewIds.adView);
      Intrinsics.checkNotNullExpressionValue(adView, "adView");
      // Layout passes that leave the banner at zero height are ignored and the listener stays
      // attached. The first sized pass detaches it, so the padding is set only once.
      if (adView.getHeight() > 0) {
         adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         LinearLayout contentPanel = (LinearLayout)this.activity.findCachedViewById(ViewIds.contentPanel);
         contentPanel.setPadding(0, 0, 0, adView.getHeight());
      }

   }

   public AdLayoutListener(FreeMainActivity activity) {
      this.activity = activity;
   }
}
