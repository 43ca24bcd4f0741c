package app.ui;

import app.weather.viewmodel.WeatherViewModel;

public final class WeatherModelLazy extends e.d.b.h_2 implements e.d.a.a_2 {

    public final MainActivity owner;

    @Override
    public Object b() {
        return a.a.a.b.c_2.a(this.owner).a(WeatherViewModel.class);
    }

    public WeatherModelLazy(MainActivity mainActivity) {
        super(0);
        this.owner = mainActivity;
    }
}
