/*
 * Shows a list of Setting entries as rows with an icon, a name and the current value. A row tap
 * reports only that row's position to the listener, through SettingClickListener. The settings
 * list is kept by reference and read only at bind time, so changes appear after the caller
 * notifies.
 */
package app.weather.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.Setting;

import java.util.List;

public final class SettingAdapter extends RecyclerView.Adapter {
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> listener;
    public final List<Setting> settings;

    /**
     * Both arguments are required, and a null for either one throws. The list is stored as given,
     * not copied.
     */
    public SettingAdapter(List<? extends Setting> settings, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> listener) {
        super();
        if (settings == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "settings");
            throw null;
        }
        if (listener == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
        this.settings = (List<Setting>) settings;
        this.listener = (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) listener;
    }

    @Override
    public int getItemCount() {
        return this.settings.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_setting without attaching it. A null parent throws.
        if (parent != null)
            return new ItemViewHolder(LayoutInflater.from(parent
               .getContext())
               .inflate(R.layout.item_setting, parent, false));

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        if (itemViewHolder != null) {
            // item_setting must contain settingImageView, nameTextView and valueTextView. If any
            // one is missing, the line that uses it throws.
            Setting setting = this.settings.get(position);
            ((ImageView) itemViewHolder.findView(ViewIds.settingImageView)).setImageResource(setting.getIconResId());
            TextView textView = (TextView) itemViewHolder.findView(ViewIds.nameTextView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "holder.nameTextView");
            textView.setText(setting.getName());
            TextView valueTextView = (TextView) itemViewHolder.findView(ViewIds.valueTextView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(valueTextView, "holder.valueTextView");
            valueTextView.setText(setting.getValue());
            // Clicks report the position only. This adapter never rebinds itself, so the caller must
            // notify after a value changes.
            itemViewHolder.containerView.setOnClickListener(new SettingClickListener(this, position));
            return;
        }
        // Reached only when holder is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "holder");
        throw null;
    }
}
