package app.weather.ui;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Listens for query changes in the search box and sends search requests with debouncing.
 */
public final class LocationSearchTextWatcher implements TextWatcher {
    public final LocationsDialogFragment fragment;

    @Override
    public void afterTextChanged(Editable message) {
        // Restart the one-second delay on every change so only the last edit triggers a search.
        Handler handler = LocationsDialogFragment.getSearchHandler(fragment);
        // For example, three keystrokes 300 ms apart cancel two pending messages, so a single
        // search runs 1000 ms after the last keystroke.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 1000L);
    }

    public LocationSearchTextWatcher(LocationsDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the settled text matters, so the per-change callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start , int before, int count) {
    }
}
