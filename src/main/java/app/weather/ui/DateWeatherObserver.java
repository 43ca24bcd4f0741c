/*
 * Forwards each DateWeather emitted by the observed LiveData to HistoryFragment.renderWeather, on
 * the fragment given at construction, after checking that the value is not null.
 */
package app.weather.ui;

import androidx.lifecycle.Observer;

import com.bririlor.weatherlive.model.DateWeather;

import kotlin.jvm.internal.Intrinsics;

public final class DateWeatherObserver<T> implements Observer<DateWeather> {
    public final HistoryFragment fragment;

    public DateWeatherObserver(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    @Override
    public final void onChanged(DateWeather dateWeather) {
        HistoryFragment historyFragment = this.fragment;
        // A null emission throws here, so renderWeather is never called with null.
        Intrinsics.checkNotNullExpressionValue(dateWeather, "dateWeather");
        HistoryFragment.renderWeather(historyFragment, dateWeather);
    }
}
