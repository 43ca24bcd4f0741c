/*
 * Follows date strings from a LiveData in the hourly screen. A date the fragment knows is
 * highlighted in the day list and then shown; any other date is ignored.
 */
package app.weather.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.weather.adapter.HourlyDayAdapter;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class DateSelectionObserver<T> implements Observer {

    public DateSelectionObserver(HourlyFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onChanged(Object o) {
        String date = (String) o;
        HourlyFragment fragment = this.owner;
        Intrinsics.checkNotNullExpressionValue(date, "date");
        // hasDate gates both steps, so an unknown date changes neither the highlight nor the day
        // shown.
        if (HourlyFragment.hasDate(fragment, date)) {
            RecyclerView recyclerView = (RecyclerView) this.owner.findCachedView(ViewIds.daysRecyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "daysRecyclerView");
            RecyclerView.Adapter element = recyclerView.getAdapter();
            // If there is no adapter, or it is not an HourlyDayAdapter, only the highlight is
            // skipped; showDay still runs.
            HourlyDayAdapter dayAdapter = !(element instanceof HourlyDayAdapter) ? null : (HourlyDayAdapter) element;
            if (dayAdapter != null) {
                dayAdapter.selectDate(date);
            }

            HourlyFragment.showDay(this.owner, date);
        }
    }

    public final HourlyFragment owner;
}
