/*
 * Runs FreeMainActivity under Robolectric with the local API server and a freshly started
 * WorkManager. Each test starts the activity through start, which answers the location permission
 * request, then drives the main looper with StandIn.await while requests finish on other threads.
 * The checks cover the title, tabs and sky scene after the weather loads, the not-licensed dialog,
 * which pages are overlaid and read-only, and finding the device's place when permission is
 * granted.
 */
package com.bririlor.weatherlive.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.ViewIds;
import app.weather.ui.WeatherBaseFragment;

import com.bririlor.weatherlive.scene.SkyView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class FreeMainActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void startWorkManager() throws Exception {
        // Drops the previous test's WorkManager and start-up singletons, then runs the start-up
        // provider for this application.
        StandIn.startWorkManager();
    }

    /** Starts the activity and answers its location permission request. */
    static FreeMainActivity start(boolean granted) {
        FreeMainActivity activity = Robolectric.buildActivity(FreeMainActivity.class).setup().get();
        // The permission result is delivered directly, as if the user had answered.
        activity.onRequestPermissionsResult(124, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION},
            new int[] {granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        return activity;
    }

    static String title(FreeMainActivity activity) {
        return ((TextView) activity.findViewById(ViewIds.locationTextView)).getText().toString();
    }

    @Test
    public void startsWithSixTitledTabsAndTheSceneOfTheLoadedWeather() {
        FreeMainActivity activity = start(false);
        StandIn.await(() -> FreeMainActivity.getWeatherViewModel(activity).getWeatherData().getValue() != null);
        // With permission denied, the title shows London.
        assertEquals("London", title(activity));
        TabLayout tabs = activity.findViewById(ViewIds.tabLayout);
        assertEquals(6, tabs.getTabCount());
        String[] titles = activity.getResources().getStringArray(R.array.tab_titles);
        for (int i = 0; i < 6; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        SkyView sky = activity.findViewById(ViewIds.skyView);
        assertNotNull(sky.skyDrawable);
        // A rain emitter exists exactly when the loaded weather state is rain.
        assertEquals(FreeMainActivity.getWeatherViewModel(activity).getWeatherData().getValue().getWeatherState().isRain(),
            ((com.bririlor.weatherlive.scene.SceneViewGroup) activity.findViewById(ViewIds.sceneView)).rainEmitter != null);
    }

    @Test
    public void notLicensedDialogFinishesTheActivityWhenDismissed() {
        FreeMainActivity activity = start(false);
        StandIn.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An await whose condition always holds just idles the main looper once, letting the click
        // finish the activity.
        StandIn.await(() -> true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void overlayAndReadOnlyPagesAreThePremiumOnes() {
        FreeMainActivity activity = start(false);
        ViewPager pager = activity.findViewById(ViewIds.container);
        View overlay = activity.findViewById(ViewIds.overlayView);
        for (int page = 0; page < 6; page++) {
            pager.setCurrentItem(page, false);
            StandIn.await(() -> true);
            // Pages 0 to 2 are interactive. From page 3 on, the overlay shows, the page's fragment
            // is not interactive, and the settings button and place title are disabled.
            assertEquals(page >= 3 ? View.VISIBLE : View.GONE, overlay.getVisibility());
            WeatherBaseFragment fragment = (WeatherBaseFragment) activity.currentFragment.getValue();
            assertEquals(page < 3, fragment.interactive);
            assertEquals(page < 3, activity.findViewById(ViewIds.settingsButton).isEnabled());
            assertEquals(page < 3, activity.findViewById(ViewIds.locationTextView).isEnabled());
        }
    }

    @Test
    public void grantedLocationPermissionLooksForTheDevicesPlace() {
        // Grants coarse location and sets a last known fix at 48.85, 2.35, which the activity
        // resolves to Paris through the API server.
        StandIn.setDeviceLocation(48.85, 2.35);
        FreeMainActivity activity = start(true);
        StandIn.await(() -> "Paris".equals(title(activity)));
    }
}
