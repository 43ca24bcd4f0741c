/*
 * Click handler for the history date bar that shows or hides the calendar container.
 */
package app.weather.ui;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarToggleListener implements View.OnClickListener {
    public final HistoryFragment owner;

    public CalendarToggleListener(HistoryFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override public final void onClick(View view) {
        FrameLayout container = (FrameLayout) owner.findCachedView(ViewIds.calendarContainer);
        Intrinsics.checkNotNullExpressionValue(container, "calendarContainer");
        // Both lookups go through the fragment's view cache and return the same container. Its
        // current visibility picks the new one: VISIBLE becomes GONE, while GONE or INVISIBLE
        // becomes VISIBLE.
        FrameLayout current = (FrameLayout) owner.findCachedView(ViewIds.calendarContainer);
        Intrinsics.checkNotNullExpressionValue(current, "calendarContainer");
        // Each click toggles the calendar container between shown and hidden.
        container.setVisibility(current.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
