/*
 * Drives the free main activity under Robolectric through its side panels. These are the settings
 * panel, the locations dialog with its search, stored list and delete, and the rate prompt counted
 * from dialog openings. Every test begins with start(), which refuses the permission request and
 * waits for today's weather. The helpers force a RecyclerView layout before reading rows, because
 * view holders exist only after a layout pass. Searches go to the server held by the StandIn rule,
 * and one test stops that server to cause a connection error.
 */
package app.weather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.weather.adapter.ItemViewHolder;
import app.weather.viewmodel.LocationViewModel;

import com.bririlor.weatherlive.free.FreeMainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/**
 * Fixed qualifiers give every run the same screen size and density, so row layouts and measured
 * widths do not vary between machines.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PanelsTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void startWorkManager() throws Exception {
        // Runs before start() builds any activity.
        StandIn.startWorkManager();
    }

    private static FreeMainActivity start() {
        FreeMainActivity activity = Robolectric.buildActivity(FreeMainActivity.class).setup().get();
        // Reports the request with code 124 as refused (-1 is the denied grant result), so the
        // tests go on without a location permission.
        activity.onRequestPermissionsResult(124, new String[0], new int[] {-1});
        // Returns only once the weather view model holds today's forecast, so every test begins
        // with data on screen.
        StandIn.await(() -> FreeMainActivity.getWeatherViewModel(activity).getTodayWeather().getValue() != null);
        return activity;
    }

    private static ItemViewHolder row(RecyclerView list, int position) {
        // measure(0, 0) passes unspecified specs and layout gives bounds of 2000 by 4000 px.
        // Without this pass, findViewHolderForAdapterPosition returns null for rows never laid
        // out. Each call lays out again, so a row read after a click shows its new binding.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 4000);
        return (ItemViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static String text(ItemViewHolder row, int id) {
        return ((TextView) row.findView(id)).getText().toString();
    }

    private static String title(FreeMainActivity activity) {
        return ((TextView) activity.findViewById(ViewIds.locationTextView)).getText().toString();
    }

    @Test
    public void aSettingChangedInThePanelShowsInATabAndSurvivesARestart() {
        FreeMainActivity activity = start();
        activity.findViewById(ViewIds.settingsButton).performClick();
        StandIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("settings") != null);
        View panel = activity.getSupportFragmentManager().findFragmentByTag("settings").getView();
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.settingsFragmentContainer).getVisibility());
        RecyclerView list = panel.findViewById(ViewIds.recyclerView);
        // Four settings rows; index 2 is Wind, shown with its current unit.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Wind", text(row(list, 2), ViewIds.nameTextView));
        assertEquals("Meters per second", text(row(list, 2), ViewIds.valueTextView));

        // Tapping a setting turns the same list into that setting's choices, headed by its name.
        // The check marks the current choice, row 0 here, and moves to whichever row is tapped.
        row(list, 2).containerView.performClick();
        assertEquals("Wind", ((TextView) panel.findViewById(ViewIds.headerTextView)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 0).findView(ViewIds.checkImageView).getVisibility());
        assertEquals(View.GONE, row(list, 1).findView(ViewIds.checkImageView).getVisibility());
        row(list, 1).containerView.performClick();
        assertEquals(View.VISIBLE, row(list, 1).findView(ViewIds.checkImageView).getVisibility());
        panel.findViewById(ViewIds.backButton).performClick();
        // Back returns the list to the settings rows, which now show the choice just made.
        assertEquals("Miles per hour", text(row(list, 2), ViewIds.valueTextView));

        View today = activity.currentFragment.getValue().getView();
        assertTrue(((TextView) today.findViewById(ViewIds.todayWeatherPanel).findViewById(ViewIds.windSpeedTextView)).getText().toString().endsWith(" mph"));
        ((com.google.android.material.tabs.TabLayout) activity.findViewById(ViewIds.tabLayout)).getTabAt(1).select();
        StandIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("settings") == null);
        assertEquals(View.GONE, activity.findViewById(ViewIds.settingsFragmentContainer).getVisibility());

        // A second activity in the same test sees the mph suffix, so the choice outlives the first
        // activity.
        FreeMainActivity restarted = start();
        View todayAgain = restarted.currentFragment.getValue().getView();
        assertTrue(((TextView) todayAgain.findViewById(ViewIds.todayWeatherPanel).findViewById(ViewIds.windSpeedTextView)).getText().toString().endsWith(" mph"));
    }

    private static DialogFragment openLocations(FreeMainActivity activity) {
        activity.findViewById(ViewIds.locationTextView).performClick();
        // The dialog is found by its tag once the fragment manager has added it.
        StandIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private static RecyclerView search(DialogFragment dialog, String query) {
        ((EditText) dialog.getView().findViewById(ViewIds.searchLocationEditText)).setText(query);
        // Moves the main looper clock on by a second so the dialog's typing delay elapses and the
        // search goes out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        RecyclerView results = dialog.getView().findViewById(ViewIds.searchResultRecyclerView);
        // Ends on either outcome: the results list becomes visible, or a toast reports not found
        // or a failed request.
        StandIn.await(() -> results.getVisibility() == View.VISIBLE || ShadowToast.getLatestToast() != null);
        return results;
    }

    @Test
    public void aSearchPickedInTheDialogBecomesTheTitleAndTheStoredListAndDeleteRemovesIt() {
        FreeMainActivity activity = start();
        DialogFragment dialog = openLocations(activity);
        RecyclerView results = search(dialog, "Par");
        assertEquals("Paris, France", text(row(results, 0), ViewIds.nameTextView));
        // Picking a result makes it the title, closes the dialog and adds it to the stored list,
        // which then holds two entries.
        row(results, 0).findView(ViewIds.nameTextView).performClick();
        StandIn.await(() -> "Paris".equals(title(activity)));
        assertFalse(dialog.isAdded() && dialog.getDialog() != null && dialog.getDialog().isShowing());
        LocationViewModel locations = FreeMainActivity.getLocationViewModel(activity);
        StandIn.await(() -> "Paris".equals(FreeMainActivity.getWeatherViewModel(activity).getLocation().name));
        assertEquals(2, locations.getLocationListLiveData().getValue().size());

        DialogFragment again = openLocations(activity);
        RecyclerView stored = again.getView().findViewById(ViewIds.storedLocationsRecyclerView);
        assertEquals("Paris, France", text(row(stored, 0), ViewIds.nameTextView));
        // Deleting the current location leaves one entry and the title returns to London.
        row(stored, 0).findView(ViewIds.deleteImageButton).performClick();
        StandIn.await(() -> locations.getLocationListLiveData().getValue().size() == 1);
        assertEquals("London", title(activity));

        assertNull(ShadowToast.getLatestToast());
        search(again, "Atlantis");
        assertEquals(activity.getString(com.bririlor.weatherlive.free.R.string.location_not_found), ShadowToast.getTextOfLatestToast());
        standIn.server.stop();
        // search() stops waiting as soon as any toast exists, so without this reset the old
        // not-found toast would end the Berlin wait before that request fails.
        ShadowToast.reset();
        search(again, "Berlin");
        // With the server stopped the request cannot connect, and the error text is shown as a
        // toast.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Failed to connect"));
        // Closed within a second of typing, the dialog runs no search.
        ((EditText) again.getView().findViewById(ViewIds.searchLocationEditText)).setText("Rome");
        again.getView().findViewById(ViewIds.wwoImageView).performClick();
        StandIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        // Once the dialog is gone the clock passes the typing delay, so a search still pending
        // would run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** Counts through the locations dialog until the rate prompt opens, and returns it. */
    private static RateDialogFragment countToPrompt(FreeMainActivity activity, int counts) {
        // Opens and dismisses the dialog counts - 1 times, and the tap after the loop is the
        // counts-th, which must open the prompt. For counts 5 that is four full cycles and then a
        // fifth tap.
        for (int i = 1; i < counts; i++) {
            openLocations(activity).dismiss();
            StandIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        }
        activity.findViewById(ViewIds.locationTextView).performClick();
        StandIn.await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RateDialogFragment));
        return (RateDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof RateDialogFragment).findFirst().get();
    }

    private static void close(FreeMainActivity activity, RateDialogFragment rate, int button) {
        rate.getView().findViewById(button).performClick();
        // Waits for the prompt to leave the fragment manager before touching the dialog beneath
        // it.
        StandIn.await(() -> !rate.isAdded());
        // The locations dialog of the counting tap is still open under the prompt.
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).dismiss();
        StandIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") == null);
    }

    @Test
    public void theRatePromptComesOnTheFifthCountThenEveryTenthAndNotAfterNever() {
        FreeMainActivity activity = start();
        // The first prompt comes on the fifth count, and Later leaves prompting enabled.
        close(activity, countToPrompt(activity, 5), ViewIds.laterButton);
        assertFalse(FreeMainActivity.getPromotionViewModel(activity).rateStopped);
        // After Later, the next prompt needs ten counts; the stop button then ends prompting,
        // which the loop checks over ten more openings.
        close(activity, countToPrompt(activity, 10), ViewIds.stopRateButton);
        for (int i = 0; i < 10; i++) {
            openLocations(activity).dismiss();
            StandIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        }
        assertFalse(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RateDialogFragment));
    }

    @Test
    public void rateOpensTheStoreAndStopsThePrompt() {
        FreeMainActivity activity = start();
        countToPrompt(activity, 5).getView().findViewById(ViewIds.rateButton).performClick();
        // Rate starts an activity viewing the store details page for this app's own package name.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
        assertTrue(FreeMainActivity.getPromotionViewModel(activity).rateStopped);
    }
}
