/*
 * Forwards a chosen value index to the setting's own update function, so one listener type serves
 * any Setting.
 */
package app.weather.ui;

import com.bririlor.weatherlive.model.Setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingSelectListener extends Lambda implements Function1 {
    public final Setting setting;

    public SettingSelectListener(Setting setting) {
        super(1);
        this.setting = setting;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxes the Number argument of the generic entry and returns Unit.
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int index) {
        // getUpdate is read on every call. For the four settings built in SettingsListFactory, it
        // returns a listener that was fixed at construction.
        this.setting.getUpdate().invoke(index);
    }
}
