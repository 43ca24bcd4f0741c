package app.weather.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.datetime.CalendarClock;
import app.location.base.GeoPoint;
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
        StringBuilder stringBuilder = new StringBuilder();
        // In the current year the pattern stays "d MMMM", for example "5 March". Otherwise " yyyy"
        // appends a four-digit year.
        String str = "d MMMM";
        stringBuilder.append(str);
        // The year is only shown for dates outside the current year
        stringBuilder.append(calendarClock.getYear() == ((CalendarClock) HistoryFragment.getTodayOf(this.fragment)).getYear() ? "" : " yyyy");
        str = stringBuilder.toString();
        // The default locale decides the month names shown.
        Locale locale = Locale.getDefault();
        textView.setText(calendarClock.format(str, (Object) locale));
        HistoryFragment historyFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(calendarClock, "date");
        // After the label changes, weather is reloaded for the new date at the current location
        // value, which may be null.
        HistoryFragment.refreshWeather(historyFragment, (GeoPoint) historyFragment.getLocationViewModel().getCurrentLocationLiveData().getValue(), calendarClock);
    }
}
