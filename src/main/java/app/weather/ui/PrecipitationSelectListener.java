/*
 * Sets the precipitation unit from a chosen position. The position picks a SmallWidthScale from
 * PrecipitationSetting.scales, and that scale is stored in the settings view model through the
 * host SettingsFragment.
 */
package app.weather.ui;

import com.bririlor.weatherlive.model.SmallWidthScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrecipitationSelectListener extends Lambda implements Function1 {
    public final PrecipitationSetting setting;

    public PrecipitationSelectListener(PrecipitationSetting precipitationSetting) {
        super(1);
        this.setting = precipitationSetting;
    }

    @Override
    public Object invoke(Object obj) {
        // The generic Function1 entry unboxes the Number argument and returns Unit, because the
        // callback produces no result.
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    /**
     * With the current scales list, index 0 maps to Millimeters and 1 maps to Inches. Any other
     * index throws.
     */
    public final void invoke(int index) {
        SettingsFragment.getSettingsViewModel(this.setting.factory.host).setSmallWidthScale((SmallWidthScale) this.setting.scales.get(index));
    }
}
