/*
 * Supplies RateDialogFragment's lazy RateViewModel. The model is scoped to the host activity, so
 * the dialog shares the instance the activity's ViewModelProvider holds. It runs on first access,
 * and requireActivity throws if the fragment is not attached by then.
 */
package app.weather.ui;

import androidx.lifecycle.ViewModelProvider;
import app.weather.viewmodel.RateViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PromotionViewModelProvider extends Lambda implements Function0 {
    public final RateDialogFragment fragment;

    @Override
    public Object invoke() {
        return (RateViewModel) new ViewModelProvider(fragment.requireActivity()).get(RateViewModel.class);

    }

    public PromotionViewModelProvider(RateDialogFragment rateDialogFragment) {
        // Arity 0 marks this lambda as a function with no arguments.
        super(0);
        this.fragment = rateDialogFragment;

    }
}
