package app.weather.ui;

import app.location.base.GeoPoint;
import app.weather.viewmodel.LocationViewModel;

/**
 * Passes a chosen search result to the view model and closes the dialog.
 */
public final class LocationSelectedAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final SearchResultsObserver resultsObserver;

    /**
     * The position is unboxed but unused, and a null location throws. The location reaches
     * selectLocation before fragment.dismiss() runs.
     */
    @Override
    public Object invoke(Object value, Object positionValue) {
        GeoPoint location = (GeoPoint) value;
        ((Number) positionValue).intValue();
        if (location == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "location");
            throw null;
        }

        LocationViewModel viewModel = LocationsDialogFragment.viewModelOf(resultsObserver.fragment);
        viewModel.selectLocation(location);
        resultsObserver.fragment.dismiss();
        return kotlin.Unit.INSTANCE;
    }

    public LocationSelectedAction(SearchResultsObserver resultsObserver) {
        super(2);
        this.resultsObserver = resultsObserver;
    }
}
