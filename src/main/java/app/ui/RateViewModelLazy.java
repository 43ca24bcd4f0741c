/*
 * Gives MainActivity's lazy promotion field its RateViewModel on first use, through a
 * ViewModelProvider bound to the owning activity.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import app.weather.viewmodel.RateViewModel;

public final class RateViewModelLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final MainActivity owner;

    @Override
    public Object invoke() {
        return new ViewModelProvider(this.owner).get(RateViewModel.class);
    }

    public RateViewModelLazy(MainActivity mainActivity) {
        super(0);
        this.owner = mainActivity;
    }
}
