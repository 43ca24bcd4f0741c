package app.weather.ui;

import app.weather.viewmodel.LocationViewModel;

/**
 * Gives access to the shared location view model.
 */
public final class SharedLocationViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final WeatherBaseFragment fragment;

    /**
     * Looks the LocationViewModel up by class through fragment.C() each time b() runs.
     */
    @Override
    public Object invoke() {
        return (LocationViewModel) a.a.a.b.c_2.a(fragment.C()).a(LocationViewModel.class);
    }

    public SharedLocationViewModelProvider(WeatherBaseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
