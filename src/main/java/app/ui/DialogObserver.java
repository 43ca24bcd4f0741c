package app.ui;

import b.l.a.D;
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
            b.l.a.e_2 dialogFragment = new RateDialogFragment();
            b.l.a.n supportFragmentManager = this.owner.h();
            dialogFragment.fa = false;
            dialogFragment.ga = true;
            D fragmentTransaction = supportFragmentManager.a();
            fragmentTransaction.a(0, dialogFragment, "dialog", 1);
            fragmentTransaction.a();
            MainActivity.getPromotionViewModel(this.owner).hideRateDialog();
        }
    }
}
