/*
 * Handles a tap on a row of the settings list. The tapped position selects a Setting from the
 * SettingsFragment's items, and that Setting is passed to SettingsFragment.showSettingDetailFor.
 */
package app.weather.ui;

import com.bririlor.weatherlive.model.Setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingItemSelectListener extends Lambda implements Function1 {
    public final SettingsFragment host;

    public SettingItemSelectListener(SettingsFragment settingsFragment) {
        super(1);
        this.host = settingsFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxes the Number position passed through the generic Function1 entry. Unit is returned
        // because the callback has no result.
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The index is a position in the settings items. An index outside that list throws.
     */
    public final void invoke(int index) {
        SettingsFragment.showSettingDetailFor(this.host, (Setting) SettingsFragment.getSettingsItems(this.host).get(index));
    }
}
