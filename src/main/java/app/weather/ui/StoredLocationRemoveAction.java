/*
 * Removal callback for entries of the stored-locations list, built by StoredLocationsObserver. It
 * ignores the position, throws on a null location, and forwards the location to removeLocation on
 * the dialog's LocationViewModel, returning that call's result. Unlike the selection callbacks, it
 * leaves the dialog open.
 */
package app.weather.ui;

import app.location.base.GeoPoint;
import app.weather.viewmodel.LocationViewModel;

/**
 * Handles removing a stored location from the list.
 */
public final class StoredLocationRemoveAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final StoredLocationsObserver storedObserver;

    @Override
    public Object invoke(Object value, Object positionValue) {
        GeoPoint location = (GeoPoint) value;
        ((Number) positionValue).intValue();
        if (location == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "location");
            throw null;
        }

        LocationViewModel viewModel = LocationsDialogFragment.viewModelOf(storedObserver.fragment);
        return viewModel.removeLocation(location);
    }

    public StoredLocationRemoveAction(StoredLocationsObserver storedObserver) {
        super(2);
        this.storedObserver = storedObserver;
    }
}
