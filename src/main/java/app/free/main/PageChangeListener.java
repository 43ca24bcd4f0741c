package app.free.main;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.ui.ViewIds;

import com.bririlor.weatherlive.free.FreeMainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the overlay on pages 0 to 2 (8 is GONE) and shows it from page 3 onward (0 is VISIBLE).
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
   public final FreeMainActivity activity;

   @Override
   public void onPageSelected(int position) {
      boolean hidden;
      if (position < 3) {
         hidden = true;
      } else {
         hidden = false;
      }

      ConstraintLayout overlayView = (ConstraintLayout)this.activity.findCachedViewById(ViewIds.overlayView);
      Intrinsics.checkNotNullExpressionValue(overlayView, "overlayView");
      int visibility;
      if (hidden) {
         visibility = 8;
      } else {
         visibility = 0;
      }

      overlayView.setVisibility(visibility);
   }

   public PageChangeListener(FreeMainActivity activity) {
      super();
      this.activity = activity;
   }
}
