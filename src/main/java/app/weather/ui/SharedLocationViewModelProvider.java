package app.weather.ui;

import androidx.lifecycle.ViewModelProvider;
import app.weather.viewmodel.LocationViewModel;

/**
 * Gives access to the shared location view model.
 */
public final class SharedLocationViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final WeatherBaseFragment fragment;

    /**
     * Looks the LocationViewModel up by class through fragment.requireActivity() each time invoke() runs.
     */
    @Override
    public Object invoke() {
        return (LocationViewModel) new ViewModelProvider(fragment.requireActivity()).get(LocationViewModel.class);
    }

    public SharedLocationViewModelProvider(WeatherBaseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
