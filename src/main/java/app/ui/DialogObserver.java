/*
 * Observes a Boolean value. Each time it is true, it shows a RateDialogFragment under the tag
 * "dialog" on the activity's fragment manager, then calls hideRateDialog on the activity's
 * promotion view model. A false value does nothing.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.weather.ui.RateDialogFragment;

public final class DialogObserver<T> implements Observer {

    public final MainActivity owner;

    public DialogObserver(MainActivity mainActivity) {
        this.owner = mainActivity;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean show = (Boolean) obj;
        if (show) {
            DialogFragment dialogFragment = new RateDialogFragment();
            dialogFragment.show(this.owner.getSupportFragmentManager(), "dialog");
            MainActivity.getPromotionViewModel(this.owner).hideRateDialog();
        }
    }
}
