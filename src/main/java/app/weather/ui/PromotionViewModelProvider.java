package app.weather.ui;

import app.weather.viewmodel.PromotionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PromotionViewModelProvider extends Lambda implements Function0 {
    public final RateDialogFragment fragment;

    @Override
    public Object invoke() {
        // requireActivity throws if the fragment is not attached to an activity.
        return (PromotionViewModel) a.a.a.b.c_2.a(fragment.requireActivity()).a(PromotionViewModel.class);

    }

    public PromotionViewModelProvider(RateDialogFragment rateDialogFragment) {
        super(0);
        this.fragment = rateDialogFragment;

    }
}
