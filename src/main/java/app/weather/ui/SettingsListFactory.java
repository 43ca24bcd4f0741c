/*
 * Builds the settings list on demand. Every call creates new Temperature, Pressure, Wind and
 * Precipitation settings, and each one uses this factory to reach the host SettingsFragment.
 */
package app.weather.ui;

import kotlin.collections.CollectionsKt;
import com.bririlor.weatherlive.model.Setting;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsListFactory extends Lambda<List<? extends Setting>> implements Function0<List<? extends Setting>> {
    public final SettingsFragment host;

    public SettingsListFactory(SettingsFragment settingsFragment) {
        super(0);
        this.host = settingsFragment;
    }

    @Override
    public final List<Setting> invoke() {
        // The array order is the order of the list. Each setting resolves its strings through the
        // host at construction, so the host must be attached to a context when this is called.
        return CollectionsKt.listOf(new Setting[]{new TemperatureSetting(this), new PressureSetting(this), new WindSetting(this), new PrecipitationSetting(this)});
    }
}
