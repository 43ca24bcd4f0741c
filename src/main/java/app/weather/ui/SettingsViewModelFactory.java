/*
 * Resolves the settings view model lazily, scoped to the hosting activity, so the settings screen
 * and listeners such as TemperatureSelectListener reach one shared instance.
 */
package app.weather.ui;

import androidx.lifecycle.ViewModelProvider;
import app.weather.viewmodel.SettingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the SettingsViewModel for the settings fragment, obtained by its class.
 */
public final class SettingsViewModelFactory extends Lambda<SettingsViewModel> implements Function0<SettingsViewModel> {
    /**
     * TemperatureSelectListener reads this through TemperatureSetting.factory to reach the
     * fragment and its view model.
     */
    public final SettingsFragment host;

    public SettingsViewModelFactory(SettingsFragment settingsFragment) {
        super(0);
        this.host = settingsFragment;
    }

    @Override
    public final SettingsViewModel invoke() {
        // Throws if called before the fragment is attached to an activity.
        return (SettingsViewModel) new ViewModelProvider(this.host.requireActivity()).get(SettingsViewModel.class);
    }
}
