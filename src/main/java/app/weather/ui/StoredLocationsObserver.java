/*
 * Renders the stored locations in the dialog from the location view model's list LiveData. A
 * non-empty list gets a new LocationAdapter flagged true, with StoredLocationSelectedAction for
 * picks and StoredLocationRemoveAction for removals. The list and its separator then receive one
 * shared visibility: VISIBLE for a non-empty list and GONE for an empty one.
 */
package app.weather.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.weather.adapter.LocationAdapter;

import java.util.List;

public final class StoredLocationsObserver<T> implements androidx.lifecycle.Observer {
    public final LocationsDialogFragment fragment;

    public StoredLocationsObserver(LocationsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        List locations = (List) value;
        // A null value fails this check and throws instead of hiding the list.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locations, "locations");
        int visibility = View.VISIBLE;
        // An empty list keeps whatever adapter was set before; only the visibility changes to
        // GONE.
        if (!locations.isEmpty()) {
            RecyclerView recyclerView = (RecyclerView) fragment.findCachedView(ViewIds.storedLocationsRecyclerView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "storedLocationsRecyclerView");
            Context context = fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            StoredLocationSelectedAction selectedAction = new StoredLocationSelectedAction(this);
            StoredLocationRemoveAction removeAction = new StoredLocationRemoveAction(this);
            // Both callbacks hold this observer and reach the fragment through its fragment field.
            LocationAdapter adapter = new LocationAdapter(locations, true, context, selectedAction, removeAction);
            recyclerView.setAdapter(adapter);
        }
        else {
            visibility = View.GONE;
        }

        // Visibility is set on both views every time, so the list and its separator never
        // disagree.
        RecyclerView recyclerView = (RecyclerView) fragment.findCachedView(ViewIds.storedLocationsRecyclerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "storedLocationsRecyclerView");
        recyclerView.setVisibility(visibility);
        View separatorView = fragment.findCachedView(ViewIds.storedLocationsRecyclerViewSeparator);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(separatorView, "storedLocationsRecyclerViewSeparator");
        separatorView.setVisibility(visibility);
    }
}
