package app.weather.ui;

import app.weather.viewmodel.LocationViewModel;

/**
 * Supplies the dialog's LocationViewModel, looked up by class through the object returned by
 * fragment.C().
 */
public final class LocationsViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final LocationsDialogFragment fragment;

    @Override
    public Object invoke() {
        return (LocationViewModel) a.a.a.b.c_2.a(fragment.C()).a(LocationViewModel.class);
    }

    public LocationsViewModelProvider(LocationsDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
