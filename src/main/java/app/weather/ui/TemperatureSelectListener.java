package app.weather.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TemperatureSelectListener extends Lambda implements Function1 {
    @Override
    public Object invoke(Object value) {
        // The value is an index into scales and must be within its bounds.
        int index = ((Number)value).intValue();
        // Stores the chosen scale in the settings view model of the fragment that shows this
        // setting.
        SettingsFragment.getSettingsViewModel(setting.factory.host).setTemperatureScale(setting.scales.get(index));
        return Unit.INSTANCE;
    }

    public final TemperatureSetting setting;

    public TemperatureSelectListener(TemperatureSetting temperatureSetting) {
        super(1);
        this.setting = temperatureSetting;
    }
}
