/*
 * One listener class serves three MainActivity controls, and the constructor's kind picks the
 * action. Kind 0 toggles the bottom sheet. Kind 1 opens the locations dialog and counts a launch
 * on the promotion view model. Kind 2 puts a fresh settings fragment in its container and makes
 * that container visible.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import app.weather.ui.LocationsDialogFragment;
import app.weather.ui.SettingsFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.bririlor.weatherlive.free.R;

/**
 * Kind selects the action.
 */
public final class SettingsClickListener implements android.view.View.OnClickListener {
	public SettingsClickListener(int kind, MainActivity target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch(kind) {
			// Flips the bottom sheet between expanded and collapsed; any state other than expanded goes
			// to expanded.
			case 0: {
				MainActivity activity = target;
				activity.getBottomSheetBehavior().setState(activity.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_EXPANDED
					? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
				return;
			}
			case 1: {
				MainActivity activity = target;
				DialogFragment dialog = new LocationsDialogFragment();
				dialog.show(activity.getSupportFragmentManager(), "dialog");
				// The launch is counted right after show(), which only schedules the dialog's
				// fragment transaction.
				MainActivity.getPromotionViewModel(activity).countLaunch();
				return;
			}
			case 2: {
				MainActivity activity = target;
				final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
				// replace() removes whatever fragment already sits in the container, so repeated
				// clicks leave one fragment tagged "settings" rather than stacking copies.
				transaction.replace(R.id.settingsFragmentContainer, new SettingsFragment(), "settings");
				transaction.commit();
				// The container is fetched through the activity's view cache and shown at once,
				// while commit() only schedules the fragment change.
				FrameLayout settingsContainer = (FrameLayout) activity.findCachedViewById(ViewIds.settingsFragmentContainer);
				settingsContainer.setVisibility(View.VISIBLE);
				return;
			} default: throw null;
		}
	}

	/**
	 * Action selector, matching the cases in onClick: 0, 1 or 2.
	 */
	public final int kind;
	public final MainActivity target;
}
