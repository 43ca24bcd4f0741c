package app.weather.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MonthSelectHandler extends Lambda implements Function1 {
    @Override
    public Object invoke(Object value) {
        // The value is an index into scales and must be within its bounds.
        int index = ((Number)value).intValue();
        // Stores the chosen scale in the settings view model of the fragment that owns this
        // setting.
        SettingsFragment.getSettingsViewModel(fragment.factory.host).setTemperatureScale(fragment.scales.get(index));
        return Unit.INSTANCE;
    }

    public final TemperatureSetting fragment;

    public MonthSelectHandler(TemperatureSetting temperatureSetting) {
        super(1);
        this.fragment = temperatureSetting;
    }
}
