package app.weather.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import b.o.r;

import com.bririlor.weatherlive.model.H24;
import com.bririlor.weatherlive.model.PressureScale;
import com.bririlor.weatherlive.model.SmallWidthScale;
import com.bririlor.weatherlive.model.SpeedScale;
import com.bririlor.weatherlive.model.TemperatureScale;
import com.bririlor.weatherlive.model.TimeFormat;

/**
 * Holds the unit settings as observable values. Each is loaded from preferences at construction
 * and written back by its setter.
 */
public final class SettingsViewModel extends b.o.a_2 {
    public static final e.g.f_2[] $$delegatedProperties;
    public final e.c_2 preferencesLazy;
    public final r<PressureScale> pressureScale = new r<>();
    public final r<SmallWidthScale> smallWidthScale = new r<>();
    public final r<SpeedScale> speedScale = new r<>();
    public final r<TemperatureScale> temperatureScale = new r<>();
    public final r<TimeFormat> timeFormat = new r<>();

    // Property metadata for the lazily created preferences delegate
    static {
        e.g.f_2[] properties = new e.g.f_2[1];
        e.d.b.j_2 property = new e.d.b.j_2(e.d.b.l.a(SettingsViewModel.class), "preferences",
                "getPreferences()Landroid/content/SharedPreferences;");
        e.d.b.l.a.a(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    public final void setPressureScale(PressureScale pressureScale) {
        // The id is stored before the value is published, so preferences already hold the new
        // scale when observers fire.
        getPreferences().edit().putString("pressure_scale", pressureScale.getId()).apply();
        this.pressureScale.b(pressureScale);
    }

    public final void setSmallWidthScale(SmallWidthScale smallWidthScale) {
        getPreferences().edit().putString("small_width_scale", smallWidthScale.getId()).apply();
        this.smallWidthScale.b(smallWidthScale);
    }

    public final void setSpeedScale(SpeedScale speedScale) {
        getPreferences().edit().putString("speed_scale", speedScale.getId()).apply();
        this.speedScale.b(speedScale);
    }

    public final void setTemperatureScale(TemperatureScale temperatureScale) {
        getPreferences().edit().putString("temperature_scale", temperatureScale.getId()).apply();
        this.temperatureScale.b(temperatureScale);
    }

    public final SharedPreferences getPreferences() {
        e.c_2 lazy = this.preferencesLazy;
        e.g.f_2 kProperty = $$delegatedProperties[0];
        return (SharedPreferences) ((e.g_2) lazy).a();
    }

    public final r<PressureScale> getPressureScale() {
        return this.pressureScale;
    }

    public final r<SmallWidthScale> getSmallWidthScale() {
        return this.smallWidthScale;
    }

    public final r<SpeedScale> getSpeedScale() {
        return this.speedScale;
    }

    public final r<TemperatureScale> getTemperatureScale() {
        return this.temperatureScale;
    }

    public final r<TimeFormat> getTimeFormat() {
        return this.timeFormat;
    }

    public SettingsViewModel(Application application) {
        super(application);
        // The delegate must be assigned before the reads below, because each of them goes through
        // getPreferences.
        this.preferencesLazy = d.a.g.a_2.a(new PreferencesFactory(application));
        // A missing key passes null to Companion.get, which decides the scale in that case.
        this.temperatureScale.b(TemperatureScale.Companion.get(getPreferences().getString("temperature_scale", null)));
        this.speedScale.b(SpeedScale.Companion.get(getPreferences().getString("speed_scale", null)));
        this.smallWidthScale.b(SmallWidthScale.Companion.get(getPreferences().getString("small_width_scale", null)));
        this.pressureScale.b(PressureScale.Companion.get(getPreferences().getString("pressure_scale", null)));
        // Time format is not read from preferences. It always starts as H24, and this class has no
        // setter for it.
        this.timeFormat.b(H24.INSTANCE);
    }
}
