package app.weather.ui;

import app.weather.viewmodel.WeatherViewModel;

public final class SharedWeatherViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final WeatherBaseFragment fragment;

    /**
     * Looks the WeatherViewModel up by class through fragment.C() each time b() runs.
     */
    @Override
    public Object invoke() {
        return (WeatherViewModel) a.a.a.b.c_2.a(fragment.C()).a(WeatherViewModel.class);
    }

    public SharedWeatherViewModelProvider(WeatherBaseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
