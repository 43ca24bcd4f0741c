/*
 * onCreate wires the pager and tabs, the click listeners and the LiveData observers, then starts
 * the licence check. The four Lazy fields build their objects on the first getValue, and the
 * static getters are how the rest of the code reaches them. The pager adapter pushes each primary
 * page into currentFragment, and getCurrentFragment passes on only changes. Looked-up views are
 * kept in viewCache. onDestroy releases the licence validator only if it was ever created.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.license.LicenseChecker;
import app.license.LicenseListener;
import app.license.NoopClickListener;
import app.weather.ui.ClimateFragment;
import app.weather.ui.ForecastDaysFragment;
import app.weather.ui.HistoryFragment;
import app.weather.ui.HourlyFragment;
import app.weather.ui.MapFragment;
import app.weather.ui.TodayFragment;
import app.weather.ui.WeatherBaseFragment;
import app.weather.viewmodel.LocationViewModel;
import app.weather.viewmodel.RateViewModel;
import app.weather.viewmodel.WeatherViewModel;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.view.MyBottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The main screen: the scene, the place title and settings button over a bottom sheet with the
 * six weather pages. The view models are activity-scoped and made on first use; the licence check
 * starts with the activity.
 */
public abstract class MainActivity extends AppCompatActivity implements LicenseListener {
    public final Lazy licenseChecker = LazyKt.lazy(new LazyFactory(this));
    public final Lazy locationViewModel = LazyKt.lazy(new LocationViewModelLazy(this));
    public final Lazy weatherViewModel = LazyKt.lazy(new WeatherModelLazy(this));
    public final Lazy promotionViewModel = LazyKt.lazy(new RateViewModelLazy(this));
    /**
     * Keeps the latest page, so a late subscriber gets it at once; PageAdapter.setPrimaryItem
     * feeds it.
     */
    public final BehaviorSubject<WeatherBaseFragment> currentFragment = BehaviorSubject.create();
    /**
     * Maps view ids, boxed, to views; it is created on the first lookup.
     */
    public HashMap viewCache;

    public abstract String getLicenseKey();

    /**
     * A null result from findViewById is stored, but a stored null reads back as a miss, so views
     * not found are searched for again on every call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * The page shown now; a new subscriber gets it at once.
     */
    public Observable<WeatherBaseFragment> getCurrentFragment() {
        // setPrimaryItem can report the same page more than once, and equal consecutive pages are
        // dropped here.
        return currentFragment.distinctUntilChanged();
    }

    public MyBottomSheetBehavior getBottomSheetBehavior() {
        // The content panel's layout behavior must be a MyBottomSheetBehavior, or this cast fails.
        return (MyBottomSheetBehavior) BottomSheetBehavior.from(findCachedViewById(ViewIds.contentPanel));
    }

    public ViewGroup.MarginLayoutParams getContentPanelLayoutParams() {
        return (ViewGroup.MarginLayoutParams) findCachedViewById(ViewIds.contentPanel).getLayoutParams();
    }

    public static LocationViewModel getLocationViewModel(MainActivity activity) {
        // The first call creates the model, and LocationViewModelLazy may then request permission
        // or a location.
        return (LocationViewModel) activity.locationViewModel.getValue();
    }

    public static WeatherViewModel getWeatherViewModel(MainActivity activity) {
        return (WeatherViewModel) activity.weatherViewModel.getValue();
    }

    public static RateViewModel getPromotionViewModel(MainActivity activity) {
        return (RateViewModel) activity.promotionViewModel.getValue();
    }

    /**
     * Removes the settings panel that SettingsClickListener opened, and hides its container.
     */
    public static void hideSettingsFragment(MainActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment settings = manager.findFragmentByTag("settings");
        if (settings != null) {
            manager.beginTransaction().remove(settings).commit();
        }
        activity.findCachedViewById(ViewIds.settingsFragmentContainer).setVisibility(View.GONE);
    }

    public static void applySubtreeImportantForAccessibility(MainActivity activity, View root, boolean important) {
        // NO_HIDE_DESCENDANTS hides the view and its whole subtree from accessibility services,
        // while AUTO lets the system decide again.
        root.setImportantForAccessibility(important ? View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            : View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findCachedViewById call, or the lookups find nothing.
        setContentView(R.layout.activity_main);
        ViewPager pager = (ViewPager) findCachedViewById(ViewIds.container);
        pager.setAdapter(new PageAdapter(getSupportFragmentManager(), this));
        TabLayout tabLayout = (TabLayout) findCachedViewById(ViewIds.tabLayout);
        tabLayout.setupWithViewPager(pager);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        findCachedViewById(ViewIds.contentPanel).getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        findCachedViewById(ViewIds.contentPanel).setOnClickListener(new SettingsClickListener(0, this));
        findCachedViewById(ViewIds.locationTextView).setOnClickListener(new SettingsClickListener(1, this));
        findCachedViewById(ViewIds.settingsButton).setOnClickListener(new SettingsClickListener(2, this));
        // Observers are tied to this activity's lifecycle. This is also the first access to each
        // view model, so the location lookup or permission request starts here.
        getLocationViewModel(this).getCurrentLocationLiveData().observe(this, new LocationObserver(this));
        getWeatherViewModel(this).getWeatherData().observe(this, new WeatherObserver(this));
        getPromotionViewModel(this).getShowRateDialog().observe(this, new DialogObserver(this));
        LicenseChecker checker = (LicenseChecker) licenseChecker.getValue();
        // The check runs against the checker's policy, and a refusal comes back through
        // onNotLicensed.
        checker.validator.checkAccess(checker.policy);
    }

    /**
     * The answer to the location permission request (124) of LocationViewModelLazy: a grant looks for the
     * device's place, a refusal takes the default place.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 124) {
            // An empty grantResults array, as for a cancelled request, counts as a refusal.
            getLocationViewModel(this).requestLocation(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    @Override
    protected void onDestroy() {
        // Checking isInitialized avoids building a checker only to destroy it.
        if (licenseChecker.isInitialized()) {
            ((LicenseChecker) licenseChecker.getValue()).validator.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onNotLicensed() {
        // No dialog is shown once the activity is finishing.
        if (!isFinishing()) {
            new AlertDialog.Builder(this).setTitle(R.string.not_licensed_title).setMessage(R.string.not_licensed_message)
                .setPositiveButton(android.R.string.ok, new NoopClickListener()).setOnDismissListener(new DismissListener(this))
                .show();
        }
    }

    /**
     * The six pages: Today, ForecastDays and Hourly, then History, Climate and Map.
     */
    public static class PageAdapter extends FragmentPagerAdapter {
        public final MainActivity activity;

        public PageAdapter(FragmentManager manager, MainActivity activity) {
            // Only the visible page is resumed; the others stay at most started.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.activity = activity;
        }

        @Override
        public int getCount() {
            // Must match the cases of getItem and the length of tab_titles; position 5 and any
            // higher position get a MapFragment.
            return 6;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: return new TodayFragment();
                case 1: return new ForecastDaysFragment();
                case 2: return new HourlyFragment();
                case 3: return new HistoryFragment();
                case 4: return new ClimateFragment();
                default: return new MapFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab_titles array needs an entry for every position below getCount.
            return activity.getResources().getStringArray(R.array.tab_titles)[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment may be an existing one that the FragmentManager reattached, so the
            // callback is set again each time a page is instantiated.
            WeatherBaseFragment fragment = (WeatherBaseFragment) super.instantiateItem(container, position);
            fragment.viewCreatedCallback = new ViewUpdater(this, true, container);
            return fragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Every page must be a WeatherBaseFragment for this cast to hold.
            activity.currentFragment.onNext((WeatherBaseFragment) object);
        }
    }
}
