package app.weather.ui;

import android.widget.Toast;

public final class SearchErrorObserver<T> implements b.o.s {
    public final LocationsDialogFragment fragment;

    public SearchErrorObserver(LocationsDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows each message as-is in a toast; duration 1 is Toast.LENGTH_LONG.
     */
    @Override
    public void a(Object value) {
        String message = (String) value;
        Toast.makeText(fragment.D(), message, 1).show();
    }
}
