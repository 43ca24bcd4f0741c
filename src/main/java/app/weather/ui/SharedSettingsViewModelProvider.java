package app.weather.ui;

import app.weather.viewmodel.SettingsViewModel;

public final class SharedSettingsViewModelProvider extends e.d.b.h_2 implements e.d.a.a_2 {
    public final WeatherBaseFragment fragment;

    /**
     * Looks the SettingsViewModel up by class through fragment.C() each time b() runs.
     */
    @Override
    public Object b() {
        return (SettingsViewModel) a.a.a.b.c_2.a(fragment.C()).a(SettingsViewModel.class);
    }

    public SharedSettingsViewModelProvider(WeatherBaseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
