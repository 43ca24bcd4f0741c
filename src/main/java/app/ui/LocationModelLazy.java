package app.ui;

import app.weather.viewmodel.RateViewModel;

public final class LocationModelLazy extends e.d.b.h_2 implements e.d.a.a_2 {

    public final MainActivity owner;

    @Override
    public Object b() {
        return a.a.a.b.c_2.a(this.owner).a(RateViewModel.class);
    }

    public LocationModelLazy(MainActivity mainActivity) {
        super(0);
        this.owner = mainActivity;
    }
}
