/*
 * A zero-argument Kotlin function that returns the activity's WeatherViewModel. ViewModelProvider
 * creates the model on the first call and hands back the same instance on later calls for the same
 * activity.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import app.weather.viewmodel.WeatherViewModel;

public final class WeatherModelLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final MainActivity owner;

    @Override
    public Object invoke() {
        return new ViewModelProvider(this.owner).get(WeatherViewModel.class);
    }

    public WeatherModelLazy(MainActivity mainActivity) {
        super(0);
        this.owner = mainActivity;
    }
}
