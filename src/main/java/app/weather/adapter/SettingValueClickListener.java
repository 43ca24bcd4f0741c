/*
 * Click handler for one setting value row. It passes the bound position to the adapter's listener,
 * then calls notifyDataSetChanged so every check mark is redrawn.
 */
package app.weather.adapter;

import android.view.View;

public final class SettingValueClickListener implements View.OnClickListener {
    public final SettingValueAdapter adapter;
    public final int position;

    public SettingValueClickListener(SettingValueAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        this.adapter.listener.invoke(position);
        // Runs after the listener, so the rebind sees whatever value the listener set.
        this.adapter.notifyDataSetChanged();
    }
}
