package app.weather.ui;

import a.a.a.b.c_2;

import app.weather.viewmodel.DateSelectionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the DateSelectionViewModel through owner.C(). The lookup runs every time b() is called.
 */
public final class DateSelectionViewModelFactory extends h_2 implements a_2 {
    public DateSelectionViewModelFactory(HourlyFragment $receiver) {
        super(0);
        this.owner = $receiver;
    }

    @Override
    public Object b() {
        return (DateSelectionViewModel) c_2.a(owner.C())
                .a(DateSelectionViewModel.class);
    }

    public final HourlyFragment owner;
}
