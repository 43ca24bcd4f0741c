/*
 * Decides when to ask the user to rate the app by counting launches in default SharedPreferences
 * and signalling through showRateDialog. After stopRating, the stored stop flag makes countLaunch
 * do nothing, and this holds across restarts because the constructor reads the flag back.
 */
package app.weather.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class RateViewModel extends AndroidViewModel {
    public final SharedPreferences preferences;
    public boolean rateStopped;
    public final MutableLiveData<Boolean> showRateDialog = new MutableLiveData<>();

    /** Increment counter and trigger showRateDialog if conditions are met */
    public final void countLaunch() {
        if (rateStopped) return;

        int counter = preferences.getInt("rate_counter", 0) + 1;
        int trigger = preferences.getInt("rate_trigger_at", 5);
        // Worked example: the first dialog comes on the fifth counted launch because the trigger
        // defaults to 5. After that the counter restarts at 0 and the trigger becomes 10, so later
        // dialogs come every tenth launch.
        if (counter >= trigger) {
            showRateDialog.setValue(true);
            preferences.edit().putInt("rate_counter", 0).apply();
            preferences.edit().putInt("rate_trigger_at", 10).apply();
        } else {
            preferences.edit().putInt("rate_counter", counter).apply();
        }
    }

    public final MutableLiveData<Boolean> getShowRateDialog() {
        return showRateDialog;
    }

    public final void hideRateDialog() {
        showRateDialog.setValue(false);
    }

    public final void stopRating() {
        rateStopped = true;
        preferences.edit().putBoolean("rate_stop", true).apply();
    }

    public RateViewModel(Application application) {
        super(application);
        preferences = PreferenceManager.getDefaultSharedPreferences(application);
        rateStopped = preferences.getBoolean("rate_stop", false);
    }
}
