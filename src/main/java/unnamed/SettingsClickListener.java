package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import b.l.a.D;
import b.l.a.n;

import app.ui.MainActivity;
import app.ui.ViewIds;
import app.weather.ui.LocationsDialogFragment;
import app.weather.ui.SettingsFragment;

import com.bririlor.weatherlive.free.R;

/**
 * Kind selects the action, and target must be a MainActivity.
 */
public final class SettingsClickListener implements android.view.View.OnClickListener {
	public SettingsClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch(kind) {
			// Flips the bottom sheet between states 3 and 4; any state other than 3 goes to 3.
			case 0: {
				MainActivity activity = (MainActivity)target;
				// Toggle between states 3 and 4
				activity.getBottomSheetBehavior().c(activity.getBottomSheetBehavior().d() == 3 ? 4 : 3);
				return;
			}
			case 1: {
				MainActivity activity = (MainActivity)target;
				b.l.a.e_2 dialog = new LocationsDialogFragment();
				final n container = activity.h();

				dialog.fa = false;
				dialog.ga = true;
				D transaction = container.a();
				transaction.a(0, dialog, "dialog", 1);
				transaction.a();
				// The shown-callback runs once the dialog commit is queued.
				MainActivity.getPromotionViewModel3(activity).onLocationsDialogShown();
				return;
			}
			case 2: {
				MainActivity activity = (MainActivity)target;
				final D transaction = activity.h().a();
				// The fragment is tagged "settings" in the settings container.
				transaction.a(R.id.settingsFragmentContainer, new SettingsFragment(), "settings", 2);
				transaction.a();
				FrameLayout settingsContainer = (FrameLayout) activity.findCachedViewById(ViewIds.settingsFragmentContainer);
				// The fragment sits in this container, so it stays hidden unless the container is
				// made visible.
				settingsContainer.setVisibility(View.VISIBLE);
				return;
			} default: throw null;
		}
	}

	public final int kind;
	public final Object target;
}
