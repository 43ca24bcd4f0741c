package app.ui;

import com.google.android.material.tabs.TabLayout;

/**
 * Two of the three tab callbacks hide the settings fragment; onTabUnselected ignores the event.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final MainActivity owner;

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        MainActivity.hideSettingsFragment(this.owner);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        MainActivity.hideSettingsFragment(this.owner);
    }
    public TabSelectedListener(MainActivity mainActivity) {
        this.owner = mainActivity;
    }

}
