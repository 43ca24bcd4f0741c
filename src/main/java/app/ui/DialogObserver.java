package app.ui;

import b.l.a.D;
import b.o.s;

import app.weather.ui.RateDialogFragment;

public final class DialogObserver<T> implements s {

    public final MainActivity owner;

    public DialogObserver(MainActivity mainActivity) {
        this.owner = mainActivity;
    }

    @Override
    public void a(Object obj) {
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
