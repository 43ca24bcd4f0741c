package app.weather.ui;

import app.weather.viewmodel.WeatherViewModel;

public final class SharedWeatherViewModelProvider extends e.d.b.h_2 implements e.d.a.a_2 {
    public final WeatherBaseFragment fragment;

    /**
     * Looks the WeatherViewModel up by class through fragment.C() each time b() runs.
     */
    @Override
    public Object b() {
        return (WeatherViewModel) a.a.a.b.c_2.a(fragment.C()).a(WeatherViewModel.class);
    }

    public SharedWeatherViewModelProvider(WeatherBaseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
