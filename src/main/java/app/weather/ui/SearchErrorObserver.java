/*
 * Observer on the location view model's search error LiveData, registered by
 * LocationsDialogFragment on its own lifecycle; it turns every emitted value into a toast using
 * the fragment's context.
 */
package app.weather.ui;

import android.widget.Toast;

public final class SearchErrorObserver<T> implements androidx.lifecycle.Observer {
    public final LocationsDialogFragment fragment;

    public SearchErrorObserver(LocationsDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows each message as-is in a long toast.
     */
    @Override
    public void onChanged(Object value) {
        String message = (String) value;
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show();
    }
}
