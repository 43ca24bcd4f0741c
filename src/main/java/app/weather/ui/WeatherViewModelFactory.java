package app.weather.ui;

import app.weather.viewmodel.HistoryViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the HistoryViewModel for the history fragment, obtained by its class.
 */
public final class WeatherViewModelFactory extends Lambda implements Function0<HistoryViewModel> {
    public final HistoryFragment fragment;

    public WeatherViewModelFactory(HistoryFragment historyFragment) {
        super(0);
        this.fragment = historyFragment;
    }

    @Override
    public final HistoryViewModel invoke() {
        return (HistoryViewModel) a.a.a.b.c_2.a(this.fragment.C()).a(HistoryViewModel.class);
    }
}
