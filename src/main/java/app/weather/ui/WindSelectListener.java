/*
 * Sets the wind speed unit from a chosen position. It takes the SpeedScale at that index in
 * WindSetting.scales and stores it in the settings view model.
 */
package app.weather.ui;

import com.bririlor.weatherlive.model.SpeedScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WindSelectListener extends Lambda implements Function1 {
    public final WindSetting setting;

    public WindSelectListener(WindSetting windSetting) {
        super(1);
        this.setting = windSetting;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxes the Number position passed through the generic Function1 entry and returns Unit.
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Index 0 maps to MetersPerSecond and 1 maps to MilesPerHour. Any other index throws.
     */
    public final void invoke(int index) {
        SettingsFragment.getSettingsViewModel(this.setting.factory.host).setSpeedScale((SpeedScale) this.setting.scales.get(index));
    }
}
