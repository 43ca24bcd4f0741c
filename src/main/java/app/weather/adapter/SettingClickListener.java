/*
 * Click handler for one setting row. It passes the position captured at bind time to the adapter's
 * listener and leaves any refresh to that listener.
 */
package app.weather.adapter;

import android.view.View;

public final class SettingClickListener implements View.OnClickListener {
    public final SettingAdapter adapter;
    public final int position;

    public SettingClickListener(SettingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        this.adapter.listener.invoke(position);
    }
}
