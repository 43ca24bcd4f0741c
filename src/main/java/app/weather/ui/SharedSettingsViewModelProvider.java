/*
 * Zero-argument factory that supplies the SettingsViewModel for a WeatherBaseFragment from the
 * host activity's ViewModelProvider, so fragments of the same activity share one instance.
 */
package app.weather.ui;

import androidx.lifecycle.ViewModelProvider;
import app.weather.viewmodel.SettingsViewModel;

public final class SharedSettingsViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final WeatherBaseFragment fragment;

    /**
     * Looks the SettingsViewModel up by class through fragment.requireActivity() each time invoke() runs.
     */
    @Override
    public Object invoke() {
        return (SettingsViewModel) new ViewModelProvider(fragment.requireActivity()).get(SettingsViewModel.class);
    }

    public SharedSettingsViewModelProvider(WeatherBaseFragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }
}
