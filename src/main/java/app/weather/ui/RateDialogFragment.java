/*
 * Dialog with rate, later and stop-rate buttons. Each button gets a MarketClickListener told apart
 * by the index 0, 1 or 2. The RateViewModel comes lazily from the activity scope through
 * PromotionViewModelProvider. The window is resized on every start, and views are found through
 * findCachedView, which keeps lookups until onDestroyView clears them.
 */
package app.weather.ui;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import app.ui.ViewIds;
import app.weather.viewmodel.RateViewModel;

import com.bririlor.weatherlive.free.R;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RateDialogFragment extends DialogFragment {
    /**
     * Resolved on the first getValue rather than at construction, since the activity is only
     * reachable once the fragment is attached.
     */
    public final Lazy promotionViewModel = LazyKt.lazy(new PromotionViewModelProvider(this));
    /**
     * Holds the simple class name, set once in the static initializer.
     */
    public static final String TAG;
    public HashMap viewCache;

    public static final RateViewModel getPromotionViewModel(RateDialogFragment fragment) {
        return (RateViewModel) fragment.promotionViewModel.getValue();
    }

    /**
     * Returns null before onCreateView's layout is attached; otherwise each id is searched once
     * per view lifetime.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null)
                return null;

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(this.viewCache !=null)
        this.viewCache.clear();
    }

    /** Shows the dialog on a transparent background at 90% of the screen width. */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window background becomes transparent, so only the inflated layout is drawn.
                window.setBackgroundDrawableResource(R.color.transparent);
                Resources resources = this.getResources();
                // Multiplying before dividing keeps integer precision; for example, a width of
                // 1080 px gives 1080 * 90 / 100 = 972.
                int width = resources.getDisplayMetrics().widthPixels * 90 / 100;
                // The height follows the content.
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rate, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each button gets its own listener index: 0 for the rate button, 1 for later and 2 for
        // the stop-rate button.
        Button button = (Button)this.findCachedView(ViewIds.rateButton);
        button.setOnClickListener(new MarketClickListener(0, this));
        button = (Button)this.findCachedView(ViewIds.laterButton);
        button.setOnClickListener(new MarketClickListener(1, this));
        button = (Button)this.findCachedView(ViewIds.stopRateButton);
        button.setOnClickListener(new MarketClickListener(2, this));
    }
    static {
        TAG = RateDialogFragment.class.getSimpleName();
    }
}
