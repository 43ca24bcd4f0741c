/*
 * Calls SettingsFragment.refreshMainSettings on the fragment it holds each time the clicked view
 * is tapped.
 */
package app.weather.ui;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        SettingsFragment.refreshMainSettings(fragment);
    }

    public final SettingsFragment fragment;

    public FragmentClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;

    }
}
