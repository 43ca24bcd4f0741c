/*
 * Function0 that the hourly screen can use to get the DateSelectionViewModel scoped to its
 * activity.
 */
package app.weather.ui;

import androidx.lifecycle.ViewModelProvider;

import app.weather.viewmodel.DateSelectionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the DateSelectionViewModel through owner.requireActivity(). The lookup runs every time invoke() is called.
 */
public final class DateSelectionViewModelFactory extends Lambda implements Function0 {
    public DateSelectionViewModelFactory(HourlyFragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public Object invoke() {
        // A provider keyed on the activity returns the instance stored there, so fragments of that
        // activity share one view model. requireActivity throws while the fragment is detached.
        return (DateSelectionViewModel) new ViewModelProvider(owner.requireActivity())
                .get(DateSelectionViewModel.class);
    }

    public final HourlyFragment owner;
}
