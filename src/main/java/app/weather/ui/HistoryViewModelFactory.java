/*
 * Lazily resolves the history screen's view model through the hosting activity's ViewModelStore
 * rather than the fragment's own.
 */
package app.weather.ui;

import androidx.lifecycle.ViewModelProvider;
import app.weather.viewmodel.HistoryViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the HistoryViewModel for the history fragment, obtained by its class.
 */
public final class HistoryViewModelFactory extends Lambda<HistoryViewModel> implements Function0<HistoryViewModel> {
    public final HistoryFragment fragment;

    public HistoryViewModelFactory(HistoryFragment historyFragment) {
        super(0);
        this.fragment = historyFragment;
    }

    @Override
    public final HistoryViewModel invoke() {
        // requireActivity throws when the fragment is detached. While it is attached, repeated
        // calls return the same instance the activity already holds.
        return (HistoryViewModel) new ViewModelProvider(this.fragment.requireActivity()).get(HistoryViewModel.class);
    }
}
