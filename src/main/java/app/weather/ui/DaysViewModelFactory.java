package app.weather.ui;

import app.weather.viewmodel.SettingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the SettingsViewModel for the settings fragment, obtained by its class.
 */
public final class DaysViewModelFactory extends Lambda implements Function0<SettingsViewModel> {
    public final SettingsFragment host;

    public DaysViewModelFactory(SettingsFragment settingsFragment) {
        super(0);
        this.host = settingsFragment;
    }

    @Override
    public final SettingsViewModel invoke() {
        return (SettingsViewModel) a.a.a.b.c_2.a(this.host.C()).a(SettingsViewModel.class);
    }
}
