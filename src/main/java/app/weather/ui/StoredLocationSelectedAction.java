package app.weather.ui;

import app.location.base.GeoPoint;
import app.weather.viewmodel.LocationViewModel;

/**
 * Passes the chosen stored location to the view model and closes the dialog.
 */
public final class StoredLocationSelectedAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final StoredLocationsObserver storedObserver;

    /**
     * The position is unused and a null location throws. Stored picks go to setAutoLocated, not
     * selectLocation as search results do, before fragment.dismiss() runs.
     */
    @Override
    public Object invoke(Object value, Object positionValue) {
        GeoPoint location = (GeoPoint) value;
        ((Number) positionValue).intValue();
        if (location == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "location");
            throw null;
        }

        LocationViewModel viewModel = LocationsDialogFragment.viewModelOf(storedObserver.fragment);
        viewModel.setAutoLocated(location);
        storedObserver.fragment.dismiss();
        return kotlin.Unit.INSTANCE;
    }

    public StoredLocationSelectedAction(StoredLocationsObserver storedObserver) {
        super(2);
        this.storedObserver = storedObserver;
    }
}
