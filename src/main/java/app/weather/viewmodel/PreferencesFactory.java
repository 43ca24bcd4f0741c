/*
 * Supplies the application's default SharedPreferences as a Kotlin Function0, so SettingsViewModel
 * can give it to a lazy delegate that opens the preferences on first access.
 */
package app.weather.viewmodel;

import android.app.Application;
import android.preference.PreferenceManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferencesFactory extends Lambda implements Function0 {
    public final Application application;

    @Override
    public Object invoke() {
        return PreferenceManager.getDefaultSharedPreferences(this.application);
    }

    public PreferencesFactory(Application application) {
        super(0);
        this.application = application;
    }
}
