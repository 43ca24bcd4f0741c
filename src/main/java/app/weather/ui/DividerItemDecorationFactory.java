/*
 * Builds a vertical DividerItemDecoration for the settings fragment's list when invoked as a
 * no-argument Kotlin function. Every invoke call makes a new decoration from the context the
 * fragment has at that moment.
 */
package app.weather.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DividerItemDecorationFactory extends Lambda implements Function0 {
    public final SettingsFragment fragment;

    @Override
    public Object invoke() {
        // requireContext throws if the settings fragment is not attached.
        return new androidx.recyclerview.widget.DividerItemDecoration(this.fragment.requireContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
    }

    public DividerItemDecorationFactory(SettingsFragment settingsFragment) {
        super(0);
        this.fragment = settingsFragment;
    }
}
