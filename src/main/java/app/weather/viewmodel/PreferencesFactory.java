package app.weather.viewmodel;

import android.app.Application;
import android.preference.PreferenceManager;

public final class PreferencesFactory extends e.d.b.h_2 implements e.d.a.a_2 {
    public final Application $application;

    @Override
    public Object b() {
        // Supplies the application's default shared preferences to SettingsViewModel's preferences
        // delegate.
        return PreferenceManager.getDefaultSharedPreferences(this.$application);
    }

    public PreferencesFactory(Application application) {
        super(0);
        this.$application = application;
    }
}
