/*
 * Lists the possible values of one Setting, one row per string from getValues, and puts a check
 * mark on the row equal to the setting's current value. Taps go through SettingValueClickListener,
 * which hands the position to the listener and then rebinds every row. If the listener changed the
 * value, the check mark moves with it.
 */
package app.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.Setting;

public final class SettingValueAdapter extends RecyclerView.Adapter {
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> listener;
    public final Setting setting;

    /**
     * Both arguments are required, and a null for either one throws.
     */
    public SettingValueAdapter(Setting setting, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> listener) {
        super();
        if (setting == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "setting");
            throw null;
        }
        if (listener == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
        this.setting = setting;
        this.listener = (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) listener;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (parent != null)
            return new ItemViewHolder(LayoutInflater.from(parent
               .getContext())
               .inflate(R.layout.item_setting_value, parent, false));

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        if (itemViewHolder != null) {
            // getValues is read again on every bind and count, so its size and order must match
            // the positions already given to click listeners.
            String str = (String) this.setting.getValues().get(position);
            TextView textView = (TextView) itemViewHolder.findView(ViewIds.nameTextView);

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "holder.nameTextView");
            textView.setText(str);
            ImageView imageView = (ImageView) itemViewHolder
               .findView(ViewIds.checkImageView);

            // areEqual is null-safe, so a null current value shows no check mark unless a row
            // string is also null.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "holder.checkImageView");
            // The check mark shows only where the setting's current
            // value and this row's string compare equal.
            imageView.setVisibility(kotlin.jvm.internal.Intrinsics.areEqual(this.setting
               .getValue(), str) ? View.VISIBLE : View.GONE);
            itemViewHolder.containerView.setOnClickListener(new SettingValueClickListener(this, position));
            return;
        }
        // Reached only when holder is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "holder");
        throw null;
    }

    public int getItemCount()
    {
        return this.setting.getValues().size();
    }
}
