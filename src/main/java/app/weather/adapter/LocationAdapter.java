/*
 * Lists saved GeoPoint locations. Each row shows the name and description through the location
 * string resource, plus a delete button that is shown or hidden for all rows according to
 * showDeleteButton. Taps on the name and on the delete button go to ItemClickListener together
 * with this adapter, the bound position and the row's GeoPoint. The locations list is kept by
 * reference, so the caller must notify after changing it.
 */
package app.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;

import app.location.base.GeoPoint;

import com.bririlor.weatherlive.free.R;

import java.util.List;

public final class LocationAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<GeoPoint> locations;
    /**
     * Unlike onItemSelect, the constructor does not null-check this, so it may be null.
     */
    public final kotlin.jvm.functions.Function2<GeoPoint, Integer, Boolean> onItemLongClick;
    public final kotlin.jvm.functions.Function2<GeoPoint, Integer, kotlin.Unit> onItemSelect;
    public final boolean showDeleteButton;

    /**
     * locations, context and onItemSelect are required, and a null for any of them throws. The
     * casts only narrow the generic types of the objects passed in.
     */
    public LocationAdapter(List<? extends GeoPoint> locations, boolean showDeleteButton, Context context, kotlin.jvm.functions.Function2<? super GeoPoint, ? super Integer, kotlin.Unit> onItemSelect, kotlin.jvm.functions.Function2<? super GeoPoint, ? super Integer, Boolean> onItemLongClick) {
        super();
        if (locations == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "locations");
            throw null;
        }
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (onItemSelect == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "onItemSelect");
            throw null;
        }
        this.locations = (List<GeoPoint>) locations;
        this.showDeleteButton = showDeleteButton;
        this.context = (Context) context;
        this.onItemSelect = (kotlin.jvm.functions.Function2<GeoPoint, Integer, kotlin.Unit>) onItemSelect;
        this.onItemLongClick = (kotlin.jvm.functions.Function2<GeoPoint, Integer, Boolean>) onItemLongClick;
    }

    /**
     * Inflates item_location without attaching it. A null parent throws.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (parent != null)
            return new ItemViewHolder(LayoutInflater.from(parent
               .getContext()).inflate(R.layout.item_location, parent, false));

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        if (itemViewHolder != null) {
            GeoPoint geoPoint = this.locations.get(position);
            TextView textView = (TextView) itemViewHolder.findView(ViewIds.nameTextView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "holder.nameTextView");
            // The location string resource receives name and then description as its two format
            // arguments.
            textView.setText(this.context
               .getString(R.string.location, new Object[]{geoPoint.name, geoPoint.description}));
            ImageButton imageButton = (ImageButton) itemViewHolder.findView(ViewIds.deleteImageButton);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageButton, "holder.deleteImageButton");
            // A hidden delete button takes no space. Both listeners
            // capture position at bind time, so inserts or removals need a rebind to keep those
            // indices correct.
            imageButton.setVisibility(this.showDeleteButton ? View.VISIBLE : View.GONE);
            ((TextView) itemViewHolder.findView(ViewIds.nameTextView))
               .setOnClickListener(new ItemClickListener(0, position, this, geoPoint));
            ((ImageButton) itemViewHolder
               .findView(ViewIds.deleteImageButton))
               .setOnClickListener(new ItemClickListener(1, position, this, geoPoint));
            return;
        }
        // Reached only when holder is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "holder");
        throw null;
    }

    public int getItemCount()
    {
        // One row per location. The count is read live from the shared list.
        return this.locations.size();
    }
}
