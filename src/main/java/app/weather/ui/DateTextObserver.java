package app.weather.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.datetime.CalendarClock;
import app.ui.ViewIds;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateTextObserver<T> implements Observer<CalendarClock> {
    public final HistoryFragment fragment;

    public DateTextObserver(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    @Override
    public final void onChanged(CalendarClock calendarClock) {
        TextView textView = (TextView) this.fragment.findCachedView(ViewIds.dateTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "dateTextView");
        // In the current year the pattern stays "d MMMM", for example "5 March". Otherwise " yyyy"
        // appends a four-digit year.
        // The year is only shown for dates outside the current year
        String pattern = "d MMMM" + (calendarClock.getYear() == ((CalendarClock) HistoryFragment.getTodayOf(this.fragment)).getYear() ? "" : " yyyy");
        // The default locale decides the month names shown.
        textView.setText(calendarClock.format(pattern, Locale.getDefault()));
        Intrinsics.checkNotNullExpressionValue(calendarClock, "date");
        // After the label changes, weather is reloaded for the new date at the current location
        // value, which may be null.
        HistoryFragment.refreshWeather(this.fragment, this.fragment.getLocationViewModel().getCurrentLocationLiveData().getValue(), calendarClock);
    }
}
