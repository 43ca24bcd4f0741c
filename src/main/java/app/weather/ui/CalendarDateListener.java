/*
 * Handles a day picked in the history calendar. It turns the day into an ApiDate, hands that to
 * the history view model, and then hides the calendar container.
 */
package app.weather.ui;

import android.view.View;
import android.widget.CalendarView;
import android.widget.FrameLayout;

import app.ui.ViewIds;
import app.weather.viewmodel.HistoryViewModel;

import app.datetime.ApiDate;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarDateListener implements CalendarView.OnDateChangeListener {
    public final HistoryFragment owner;

    public CalendarDateListener(HistoryFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        // The month is shifted up by one and nothing is zero-padded, so year Y, month 0, day 5
        // becomes the text Y-1-5 for ApiDate.parse.
        HistoryViewModel viewModel = HistoryFragment.historyViewModelOf(owner);
        // CalendarView months are zero-based
        viewModel.setDate(ApiDate.parse(year + "-" + (month + 1) + "-" + dayOfMonth));
        // If the container is missing, the not-null check throws instead of quietly skipping the
        // hide.
        FrameLayout container = (FrameLayout)owner.findCachedView(ViewIds.calendarContainer);
        Intrinsics.checkNotNullExpressionValue(container, "calendarContainer");
        // The calendar closes as soon as a day is picked.
        container.setVisibility(View.GONE);
    }
}
