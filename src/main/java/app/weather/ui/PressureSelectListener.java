/*
 * Sets the pressure unit from a chosen position. It takes the PressureScale at that index in
 * PressureSetting.scales and stores it in the settings view model.
 */
package app.weather.ui;

import com.bririlor.weatherlive.model.PressureScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PressureSelectListener extends Lambda implements Function1 {
    public final PressureSetting setting;

    public PressureSelectListener(PressureSetting pressureSetting) {
        super(1);
        this.setting = pressureSetting;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxes the Number position passed through the generic Function1 entry, then returns
        // Unit.
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Index 0 maps to Pascal and 1 maps to InchesHg. Any other index throws.
     */
    public final void invoke(int index) {
        SettingsFragment.getSettingsViewModel(this.setting.factory.host).setPressureScale((PressureScale) this.setting.scales.get(index));
    }
}
