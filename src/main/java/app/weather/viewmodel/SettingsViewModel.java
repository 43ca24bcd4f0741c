/*
 * Holds the user's unit choices for temperature, speed, pressure and a small-width scale as
 * LiveData. It loads them from default SharedPreferences when constructed and writes them back
 * when a setter runs. Preferences are reached through a Kotlin lazy built from PreferencesFactory,
 * and the static block creates the property metadata for that delegate. Each setter stores the
 * scale's id string under its key, then publishes the object, so observers see the change and
 * later instances read it back. Because setters call LiveData.setValue, they must run on the main
 * thread.
 */
package app.weather.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bririlor.weatherlive.model.H24;
import com.bririlor.weatherlive.model.PressureScale;
import com.bririlor.weatherlive.model.SmallWidthScale;
import com.bririlor.weatherlive.model.SpeedScale;
import com.bririlor.weatherlive.model.TemperatureScale;
import com.bririlor.weatherlive.model.TimeFormat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SettingsViewModel extends AndroidViewModel {
    public static final KProperty[] delegatedProperties;
    /**
     * Created in the constructor. Its first getValue opens the preferences and caches them for
     * every later getPreferences call.
     */
    public final Lazy preferencesLazy;
    public final MutableLiveData<PressureScale> pressureScale = new MutableLiveData<>();
    public final MutableLiveData<SmallWidthScale> smallWidthScale = new MutableLiveData<>();
    public final MutableLiveData<SpeedScale> speedScale = new MutableLiveData<>();
    public final MutableLiveData<TemperatureScale> temperatureScale = new MutableLiveData<>();
    public final MutableLiveData<TimeFormat> timeFormat = new MutableLiveData<>();

    // Property metadata for the lazily created preferences delegate
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), "preferences",
                "getPreferences()Landroid/content/SharedPreferences;");
        Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
    }

    public final void setPressureScale(PressureScale pressureScale) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the new id is readable before the LiveData update below.
        getPreferences().edit().putString("pressure_scale", pressureScale.getId()).apply();
        this.pressureScale.setValue(pressureScale);
    }

    public final void setSmallWidthScale(SmallWidthScale smallWidthScale) {
        getPreferences().edit().putString("small_width_scale", smallWidthScale.getId()).apply();
        this.smallWidthScale.setValue(smallWidthScale);
    }

    public final void setSpeedScale(SpeedScale speedScale) {
        getPreferences().edit().putString("speed_scale", speedScale.getId()).apply();
        this.speedScale.setValue(speedScale);
    }

    public final void setTemperatureScale(TemperatureScale temperatureScale) {
        getPreferences().edit().putString("temperature_scale", temperatureScale.getId()).apply();
        this.temperatureScale.setValue(temperatureScale);
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferencesLazy.getValue();
    }

    public final MutableLiveData<PressureScale> getPressureScale() {
        return this.pressureScale;
    }

    public final MutableLiveData<SmallWidthScale> getSmallWidthScale() {
        return this.smallWidthScale;
    }

    public final MutableLiveData<SpeedScale> getSpeedScale() {
        return this.speedScale;
    }

    public final MutableLiveData<TemperatureScale> getTemperatureScale() {
        return this.temperatureScale;
    }

    public final MutableLiveData<TimeFormat> getTimeFormat() {
        return this.timeFormat;
    }

    public SettingsViewModel(Application application) {
        super(application);
        // Must be assigned before the reads below, which all go through getPreferences.
        this.preferencesLazy = LazyKt.lazy(new PreferencesFactory(application));
        // A key that was never saved reaches Companion.get as null.
        this.temperatureScale.setValue(TemperatureScale.Companion.get(getPreferences().getString("temperature_scale", null)));
        this.speedScale.setValue(SpeedScale.Companion.get(getPreferences().getString("speed_scale", null)));
        this.smallWidthScale.setValue(SmallWidthScale.Companion.get(getPreferences().getString("small_width_scale", null)));
        this.pressureScale.setValue(PressureScale.Companion.get(getPreferences().getString("pressure_scale", null)));
        // Time format is not read from preferences and has no setter here, so every instance
        // starts with H24.
        this.timeFormat.setValue(H24.INSTANCE);
    }
}
