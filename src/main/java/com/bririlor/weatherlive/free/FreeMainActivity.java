/*
 * Extends the shared main screen with an ad banner and a hidden overlay that links to the market,
 * both inflated from view stubs in onCreate. While the activity is started, it follows the current
 * fragment through an Rx subscription and listens to page changes on the container pager. onStop
 * undoes both, so neither lasts beyond the visible period. Views are looked up through an
 * id-to-view cache that is built on first use.
 */
package com.bririlor.weatherlive.free;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.ui.MainActivity;
import app.free.main.AdLayoutListener;
import app.free.main.ContentEnablerConsumer;
import app.free.main.MarketLinkListener;
import app.free.main.PageChangeListener;
import app.ui.ViewIds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdView;
import com.bririlor.weatherlive.view.MyBottomSheetBehavior;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Main activity for Free version.
 */
public final class FreeMainActivity extends MainActivity {

  public static final String TAG = FreeMainActivity.class.getSimpleName();

  public final CompositeDisposable disposables = new CompositeDisposable();
  public final PageChangeListener pageChangeListener = new PageChangeListener(this);

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");

    ViewStub adViewStub = (ViewStub) findViewById(ViewIds.adViewStub);
    Intrinsics.checkExpressionValueIsNotNull(adViewStub, "adViewStub");
    // The layout has to be set before inflate is called, because inflate uses it to replace the
    // stub; the overlay stub below follows the same order.
    adViewStub.setLayoutResource(R.layout.view_ad);
    ((ViewStub) findViewById(ViewIds.adViewStub)).inflate();
    AdRequest adRequest = new AdRequest.Builder().build();
    ((AdView) findCachedViewById(ViewIds.adView)).loadAd(adRequest);
    AdView adView = (AdView) findCachedViewById(ViewIds.adView);
    Intrinsics.checkExpressionValueIsNotNull(adView, "adView");
    // The listener receives this activity and is notified whenever the view tree holding the ad is
    // laid out.
    adView.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this));

    ViewStub viewStub = (ViewStub) findViewById(ViewIds.viewStub);
    Intrinsics.checkExpressionValueIsNotNull(viewStub, "viewStub");
    viewStub.setLayoutResource(R.layout.view_overlay);
    ((ViewStub) findViewById(ViewIds.viewStub)).inflate();
    ConstraintLayout overlayView = (ConstraintLayout) findCachedViewById(ViewIds.overlayView);
    Intrinsics.checkExpressionValueIsNotNull(overlayView, "overlayView");
    // The overlay starts hidden; only its button is wired here, to MarketLinkListener.
    overlayView.setVisibility(View.GONE);
    ((Button) findCachedViewById(ViewIds.goToPremiumButton)).setOnClickListener(
        new MarketLinkListener(this));
  }

  @Override public String getLicenseKey() {
    return "YOUR_PLAY_LICENSE_KEY";
  }

  @Override public void onStart() {
    super.onStart();
    Disposable disposable = getCurrentFragment().subscribe(new ContentEnablerConsumer(this));
    Intrinsics.checkExpressionValueIsNotNull(disposable,
        "currentFragment.subscrib\u2026led = available\n        }");
    // Held so that onStop can dispose it; each start makes a new subscription.
    disposables.add(disposable);
    ((ViewPager) findCachedViewById(ViewIds.container)).addOnPageChangeListener(pageChangeListener);
  }

  @Override public void onStop() {
    // clear disposes every held subscription but keeps the container usable, which the next
    // onStart relies on when it adds again.
    disposables.clear();
    ((ViewPager) findCachedViewById(ViewIds.container)).removeOnPageChangeListener(pageChangeListener);
    super.onStop();
  }

  public static final MyBottomSheetBehavior getBottomSheet(FreeMainActivity activity) {
    return activity.getBottomSheetBehavior();
  }

  /**
   * Map from view id to view, created on the first lookup.
   */
  public HashMap viewCache;

  @Override public View findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    // A missing entry, or a null stored because the view was not inflated yet, triggers a fresh
    // findViewById, so a failed lookup is retried on the next call rather than kept.
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }
}
