/*
 * Callback taking a list position and a date string; it ignores the position and writes the date
 * into the hourly fragment's view model.
 */
package app.weather.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DateSelectedLambda extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final HourlyFragment fragment;

    public DateSelectedLambda(HourlyFragment fragment) {
        // The arity passed up is 2, matching invoke's two parameters.
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer position, String date) {
        HourlyFragment.viewModelOf(this.fragment).setDate(date);
        return Unit.INSTANCE;
    }
}
