package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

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
				activity.getBottomSheetBehavior().setState(activity.getBottomSheetBehavior().getState() == 3 ? 4 : 3);
				return;
			}
			case 1: {
				MainActivity activity = (MainActivity)target;
				DialogFragment dialog = new LocationsDialogFragment();
				dialog.show(activity.getSupportFragmentManager(), "dialog");
				// The shown-callback runs once the dialog commit is queued.
				MainActivity.getPromotionViewModel(activity).countLaunch();
				return;
			}
			case 2: {
				MainActivity activity = (MainActivity)target;
				final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
				// The fragment is tagged "settings" in the settings container.
				transaction.replace(R.id.settingsFragmentContainer, new SettingsFragment(), "settings");
				transaction.commit();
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
