/*
 * Shows each observed String message as a long Toast in the fragment's context.
 */
package app.weather.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

public final class ErrorToastObserver<T> implements Observer<String> {
    public final HistoryFragment fragment;

    public ErrorToastObserver(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    @Override
    public final void onChanged(String str) {
        // getContext() returns null once the fragment is detached, and the message is then dropped
        // rather than shown.
        Context context = this.fragment.getContext();
        if (context != null) {
            Toast.makeText(context, str, Toast.LENGTH_LONG).show();
        }
    }
}
