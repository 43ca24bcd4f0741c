/*
 * Finishes the owning MainActivity whenever the dialog this listener is registered on is
 * dismissed, whatever caused the dismissal.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final MainActivity owner;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.finish();
    }

    public DismissListener(MainActivity mainActivity) {
        this.owner = mainActivity;
    }
}
