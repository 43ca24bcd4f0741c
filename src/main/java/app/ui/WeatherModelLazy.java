package app.ui;

import app.weather.viewmodel.WeatherViewModel;

public final class WeatherModelLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final MainActivity owner;

    @Override
    public Object invoke() {
        return a.a.a.b.c_2.a(this.owner).a(WeatherViewModel.class);
    }

    public WeatherModelLazy(MainActivity mainActivity) {
        super(0);
        this.owner = mainActivity;
    }
}
