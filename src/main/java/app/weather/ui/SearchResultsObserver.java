/*
 * Renders the location view model's search results in the dialog. A non-empty list gets a new
 * LocationAdapter whose selection callback, LocationSelectedAction, selects the location and
 * dismisses the dialog, and the list and its separator become visible. An empty or null value
 * hides both views instead.
 */
package app.weather.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.weather.adapter.LocationAdapter;

import com.bririlor.weatherlive.free.R;

import java.util.List;

public final class SearchResultsObserver<T> implements androidx.lifecycle.Observer {
    public final LocationsDialogFragment fragment;

    public SearchResultsObserver(LocationsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // Unchecked raw cast; the elements are handed to the adapter without inspection.
        List locations = (List) value;
        if (locations != null && !locations.isEmpty()) {
            // Show the search result list and wire clicks back to the view model.
            RecyclerView resultList = (RecyclerView) fragment.findCachedView(ViewIds.searchResultRecyclerView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resultList, "searchResultRecyclerView");
            Context context = fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            LocationSelectedAction onLocationSelected = new LocationSelectedAction(this);
            // The false flag and the null removal callback set search results apart from the
            // stored list, whose adapter gets true and a remove action.
            LocationAdapter adapter = new LocationAdapter(locations, false, context, onLocationSelected, null);
            resultList.setAdapter(adapter);
            // Served from the cache, so this is the same RecyclerView that just received the
            // adapter.
            RecyclerView shownList = (RecyclerView) fragment.findCachedView(ViewIds.searchResultRecyclerView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shownList, "searchResultRecyclerView");
            // The separator is always shown or hidden together with the
            // list.
            shownList.setVisibility(View.VISIBLE);
            View separatorView = fragment.findCachedView(ViewIds.searchResultRecyclerViewSeparator);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(separatorView, "searchResultRecyclerViewSeparator");
            separatorView.setVisibility(View.VISIBLE);
        }
        else {
            // No results: hide the list and report an empty result.
            RecyclerView resultList = (RecyclerView) fragment.findCachedView(ViewIds.searchResultRecyclerView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resultList, "searchResultRecyclerView");
            // GONE rather than INVISIBLE, so the layout closes the space the list occupied.
            resultList.setVisibility(View.GONE);
            View separatorView = fragment.findCachedView(ViewIds.searchResultRecyclerViewSeparator);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(separatorView, "searchResultRecyclerViewSeparator");
            separatorView.setVisibility(View.GONE);
            // A null value hides the list silently. An empty list also shows a short not-found toast.
            if (locations != null) {
                // The short toast uses the location_not_found string resource with the fragment's
                // context.
                Toast.makeText(fragment.requireContext(), R.string.location_not_found, Toast.LENGTH_SHORT).show();
            }
        }

    }
}
