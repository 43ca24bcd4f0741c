package app.weather.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.Setting;

/**
 * One row per allowed value of a Setting. A check mark shows on the row matching the setting's
 * current value.
 */
public final class SettingValueAdapter extends RecyclerView.Adapter {
    public final e.d.a.b_2<Integer, e.k> listener;
    public final Setting setting;

    /**
     * Both arguments are required, and a null one throws.
     */
    public SettingValueAdapter(Setting setting, e.d.a.b_2<? super Integer, e.k> listener) {
        if (setting == null) {
            kotlin.jvm.internal.Intrinsics.areEqual("setting");
            throw null;
        }
        if (listener == null) {
            kotlin.jvm.internal.Intrinsics.areEqual("listener");
            throw null;
        }
        super();
        this.setting = setting;
        this.listener = (e.d.a.b_2<Integer, e.k>) listener;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (parent != null)
            return new ItemViewHolder(LayoutInflater.from(parent
               .getContext())
               .inflate(R.layout.item_setting_value, parent, false));

        kotlin.jvm.internal.Intrinsics.areEqual("parent");
        throw null;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        if (itemViewHolder != null) {
            // Each entry of getValues is cast to String, so a non-string value fails here.
            String str = (String) this.setting.getValues().get(i);
            TextView textView = (TextView) itemViewHolder.findView(ViewIds.nameTextView);

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "holder.nameTextView");
            textView.setText(str);
            ImageView imageView = (ImageView) itemViewHolder
               .findView(ViewIds.checkImageView);

            e.d.b.g_2
               .a(imageView, "holder.checkImageView");
            // 0 is VISIBLE and 8 is GONE. The check mark shows only where the setting's current
            // value and this row's string compare equal.
            imageView.setVisibility(kotlin.jvm.internal.Intrinsics.areEqual((Object) this.setting
               .getValue(), (Object) str) ? 0 : 8);
            // The whole row is the click target. The position is fixed when the row is bound.
            itemViewHolder.containerView.setOnClickListener(new SettingValueClickListener(this, i));
            return;
        }
        kotlin.jvm.internal.Intrinsics.areEqual("holder");
        throw null;
    }

    public int getItemCount()
    {
        return this.setting.getValues().size();
    }
}
