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

/**
 * One row per Setting, showing its icon, name and current value. A click reports the row index to
 * the listener.
 */
public final class SettingAdapter extends RecyclerView.Adapter {
    public final e.d.a.b_2<Integer, e.k> listener;
    public final List<Setting> settings;

    /**
     * Both arguments are required. The list is kept as passed, so a change to it needs a notify
     * call.
     */
    public SettingAdapter(List<? extends Setting> settings, e.d.a.b_2<? super Integer, e.k> listener) {
        if (settings == null) {
            kotlin.jvm.internal.Intrinsics.areEqual("settings");
            throw null;
        }
        if (listener == null) {
            kotlin.jvm.internal.Intrinsics.areEqual("listener");
            throw null;
        }
        super();
        this.settings = (List<Setting>) settings;
        this.listener = (e.d.a.b_2<Integer, e.k>) listener;
    }

    @Override
    public int getItemCount() {
        return this.settings.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent != null)
            return new ItemViewHolder(LayoutInflater.from(parent
               .getContext())
               .inflate(R.layout.item_setting, parent, false));

        kotlin.jvm.internal.Intrinsics.areEqual("parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        if (itemViewHolder != null) {
            Setting setting = this.settings.get(i);
            ((ImageView) itemViewHolder.findView(ViewIds.settingImageView)).setImageResource(setting.getIconResId());
            TextView textView = (TextView) itemViewHolder.findView(ViewIds.nameTextView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "holder.nameTextView");
            textView.setText(setting.getName());
            TextView textView2 = (TextView) itemViewHolder.findView(ViewIds.valueTextView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "holder.valueTextView");
            textView2.setText(setting.getValue());
            // Clicks report index i only. This adapter never rebinds itself, so the caller must
            // notify after a value changes.
            itemViewHolder.containerView.setOnClickListener(new SettingClickListener(this, i));
            return;
        }
        kotlin.jvm.internal.Intrinsics.areEqual("holder");
        throw null;
    }
}
