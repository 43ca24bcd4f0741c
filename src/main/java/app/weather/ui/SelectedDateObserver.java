package app.weather.ui;

import androidx.lifecycle.Observer;

import app.datetime.Clock;
import app.location.GeoLocationUtil;
import app.location.base.GeoPoint;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedDateObserver<T> implements Observer<GeoPoint> {
    public final HistoryFragment fragment;

    public SelectedDateObserver(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    @Override
    public final void onChanged(GeoPoint geoPoint) {
        // A null location is ignored.
        if (geoPoint != null) {
            Clock selectedDate = (Clock) HistoryFragment.historyViewModelOf(this.fragment).getDateLiveData().getValue();
            // If a date is already selected, weather is reloaded for it at the new location.
            // Otherwise today at the location becomes the selected date, which loads it.
            if (selectedDate != null) {
                HistoryFragment historyFragment = this.fragment;
                Intrinsics.checkNotNullExpressionValue(selectedDate, "selectedDate");
                HistoryFragment.refreshWeather(historyFragment, geoPoint, selectedDate);
            } else {
                HistoryFragment.historyViewModelOf(this.fragment).setDate(GeoLocationUtil.getCurrentDate(geoPoint));
            }
        }
    }
}
