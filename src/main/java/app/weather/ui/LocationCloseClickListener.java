package app.weather.ui;

import android.view.View;

/**
 * The clicked view is ignored. Any click runs fragment.dismiss(), the same call made after a
 * location is picked.
 */
public final class LocationCloseClickListener implements View.OnClickListener {
    public final LocationsDialogFragment fragment;

    /**
     * Closes the dialog when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        fragment.dismiss();
    }

    public LocationCloseClickListener(LocationsDialogFragment fragment) {
        this.fragment = fragment;
    }
}
