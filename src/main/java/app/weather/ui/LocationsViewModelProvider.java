package app.weather.ui;

import androidx.lifecycle.ViewModelProvider;
import app.weather.viewmodel.LocationViewModel;

/**
 * Supplies the dialog's LocationViewModel, looked up by class through the object returned by
 * fragment.requireActivity().
 */
public final class LocationsViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final LocationsDialogFragment fragment;

    @Override
    public Object invoke() {
        return (LocationViewModel) new ViewModelProvider(fragment.requireActivity()).get(LocationViewModel.class);
    }

    public LocationsViewModelProvider(LocationsDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
