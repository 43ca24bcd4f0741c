package app.ui;

import app.weather.viewmodel.RateViewModel;

public final class LocationModelLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final MainActivity owner;

    @Override
    public Object invoke() {
        return a.a.a.b.c_2.a(this.owner).a(RateViewModel.class);
    }

    public LocationModelLazy(MainActivity mainActivity) {
        super(0);
        this.owner = mainActivity;
    }
}
