package app.weather.ui;

import app.weather.viewmodel.SettingsViewModel;

public final class SharedSettingsViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final WeatherBaseFragment fragment;

    /**
     * Looks the SettingsViewModel up by class through fragment.C() each time b() runs.
     */
    @Override
    public Object invoke() {
        return (SettingsViewModel) a.a.a.b.c_2.a(fragment.C()).a(SettingsViewModel.class);
    }

    public SharedSettingsViewModelProvider(WeatherBaseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
