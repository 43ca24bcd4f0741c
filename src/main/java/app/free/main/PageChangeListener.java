/*
 * Ties the pager's selected page to the overlay's visibility in the free main activity. It reacts
 * only to page selection, not to scroll offsets.
 */
package app.free.main;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.ui.ViewIds;

import com.bririlor.weatherlive.free.FreeMainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the overlay on pages 0 to 2 and shows it from page 3 onward.
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
   public final FreeMainActivity activity;

   @Override
   public void onPageSelected(int position) {
      ConstraintLayout overlayView = (ConstraintLayout)this.activity.findCachedViewById(ViewIds.overlayView);
      Intrinsics.checkNotNullExpressionValue(overlayView, "overlayView");
      // GONE rather than INVISIBLE, so the hidden overlay takes no layout space. For example,
      // position 2 hides it and position 3 shows it.
      overlayView.setVisibility(position < 3 ? View.GONE : View.VISIBLE);
   }

   public PageChangeListener(FreeMainActivity activity) {
      super();
      this.activity = activity;
   }
}
