package app.ui;

import com.google.android.material.tabs.TabLayout;

/**
 * Two of the three tab callbacks hide the settings fragment; c ignores the event.
 */
public final class TabSelectedListener implements TabLayout.c_2 {

    public final MainActivity owner;

    @Override
    public void c(TabLayout.f_2 tab) {
    }

    @Override
    public void a(TabLayout.f_2 tab) {
        MainActivity.hideSettingsFragment(this.owner);
    }

    @Override
    public void b(TabLayout.f_2 tab) {
        MainActivity.hideSettingsFragment(this.owner);
    }
    public TabSelectedListener(MainActivity mainActivity) {
        this.owner = mainActivity;
    }

}
