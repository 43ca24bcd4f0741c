/*
 * Dialog for searching and choosing locations. Typing posts a delayed message to searchHandler,
 * which later calls triggerSearch and so performSearch. A blank query hides the result list; any
 * other query goes to the activity-scoped LocationViewModel. Observers added in onActivityCreated
 * render search results, the stored locations and search errors, and the pick actions close the
 * dialog through dismiss. onCreateView places the window at the top with a transparent background,
 * and onStart then removes the dim and forces the keyboard visible. Views are looked up through a
 * cache that onDestroyView empties.
 */
package app.weather.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.weather.viewmodel.LocationViewModel;

import com.bririlor.weatherlive.free.R;

import java.lang.ref.WeakReference;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntRange;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Presents the dialog that lets the user search for and switch between locations.
 */
public final class LocationsDialogFragment extends DialogFragment
{
    /**
     * Empty holder kept only in COMPANION; its constructor ignores the marker argument.
     */
    static final class LocationsDialogCompanion {
        public LocationsDialogCompanion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Holds the fragment through a WeakReference, so a queued search message does not keep a
     * discarded fragment reachable. The no-argument Handler constructor ties it to the Looper of
     * the thread that creates the fragment.
     */
    public static final class SearchHandler extends Handler {
        public final WeakReference<LocationsDialogFragment> fragmentRef;

        public SearchHandler(LocationsDialogFragment fragment) {
            if (fragment != null) {
                this.fragmentRef = new WeakReference<>(fragment);
            }
            else {
                // A null fragment throws here, so fragmentRef is set whenever construction
                // succeeds.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "fragment");
                throw null;
            }
        }

        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            if (msg != null) {
                // Message 1 is posted with a delay by the search text watcher.
                if (msg.what == 1) {
                    // Null once the fragment has been collected; the message is then dropped.
                    LocationsDialogFragment fragment = this.fragmentRef.get();
                    if (fragment != null) {
                        LocationsDialogFragment.triggerSearch(fragment);
                    }
                }
            }
        }
    }

    public static final kotlin.reflect.KProperty[] delegatedProperties;
    @Deprecated
    public static final LocationsDialogFragment.LocationsDialogCompanion COMPANION;
    /**
     * Resolved on first use through LocationsViewModelProvider, which scopes the view model to the
     * host activity, so other screens of that activity see the same instance.
     */
    public final kotlin.Lazy locationViewModelLazy = kotlin.LazyKt.lazy(new LocationsViewModelProvider(this));
    /**
     * One handler per dialog instance; LocationSearchTextWatcher reaches it through
     * getSearchHandler, and message code 1 means run a search.
     */
    public final LocationsDialogFragment.SearchHandler searchHandler = new LocationsDialogFragment.SearchHandler(this);
    /**
     * Id-to-view cache, allocated on first lookup and emptied after the view is destroyed.
     */
    public HashMap viewCache;

    public final LocationViewModel getLocationViewModel()
    {
        return (LocationViewModel) this.locationViewModelLazy.getValue();
    }

    /**
     * Static accessor used by LocationSearchTextWatcher to restart the search delay.
     */
    public static final LocationsDialogFragment.SearchHandler getSearchHandler(LocationsDialogFragment fragment) {
        return fragment.searchHandler;
    }

    /**
     * Static accessor through which the selection and removal callbacks reach the view model.
     */
    public static final LocationViewModel viewModelOf(LocationsDialogFragment fragment) {
        return fragment.getLocationViewModel();
    }

    public LocationsDialogFragment() {
    }

    /**
     * Returns null while there is no root view; otherwise it looks in the cache and then in the
     * hierarchy, storing what it finds.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Drops a pending search, which needs the view, and clears cached views after
     * super.onDestroyView() so no stale references survive into a later view.
     */
    @Override
    public void onDestroyView() {
        // Without this removal, a search queued less than a second earlier could run performSearch
        // with no view, and the not-null check on the search field would throw.
        searchHandler.removeMessages(1);
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called before the observers are added, because LiveData delivers its current value to a
        // new observer at registration.
        getLocationViewModel().clearSearchResults();
        // The search results drive the result list, the location list drives the stored list, and
        // search errors are shown as toasts.
        getLocationViewModel().getSearchResultsLiveData().observe(this, new SearchResultsObserver(this));
        getLocationViewModel().getLocationListLiveData().observe(this, new StoredLocationsObserver(this));
        getLocationViewModel().getSearchErrorLiveData().observe(this, new SearchErrorObserver(this));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Attributes are applied after show(). dimAmount 0 leaves the background undimmed, and
        // the keyboard is shown with the dialog.
        Dialog shownDialog = getDialog();
        if (shownDialog != null) {
            Window window = shownDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.dimAmount = 0.0F;
                attributes.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }

        // Inflate the layout and place the dialog window at the top with a transparent background.
        View view = inflater.inflate(R.layout.fragment_locations, container, false);
        // When getDialog() or its window is null, the window setup is skipped and the layout is
        // still returned.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Horizontally centred at the top of the screen; the transparent drawable lets the
                // layout's own background show.
                window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            // Each edit to the query restarts the search delay through LocationSearchTextWatcher.
            TextView queryView = (EditText) this.findCachedView(ViewIds.searchLocationEditText);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(queryView, "searchLocationEditText");
            queryView.addTextChangedListener(new LocationSearchTextWatcher(this));
            ((ImageView) this.findCachedView(ViewIds.wwoImageView)).setOnClickListener(new LocationCloseClickListener(this));
        }
        else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    /**
     * Invoked from SearchHandler through triggerSearch once the typing delay has passed, and reads
     * the query straight from the field.
     */
    public final void performSearch() {
        // Search only for a non-blank query; otherwise hide the result list.
        EditText queryText = (EditText) this.findCachedView(ViewIds.searchLocationEditText);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(queryText, "searchLocationEditText");
        // The blank test below matches Kotlin's isBlank: a query is blank when it is empty or
        // every character is whitespace or a space character. For example, "  " is blank, while "
        // a" is searched.
        String query = queryText.getText().toString();
        boolean blank;
        if (query == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$this$isBlank");
            throw null;
        }
        if (query.length() != 0) {
            Iterable<Integer> indices = new IntRange(0, query.length() - 1);
            boolean allBlank = true;
            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                Iterator<Integer> iterator = indices.iterator();
                while (iterator.hasNext()) {
                    char element = query.charAt(((IntIterator) iterator).nextInt());
                    // The first character that is neither whitespace nor a space character ends
                    // the scan as non-blank.
                    if (!Character.isWhitespace(element) && !Character.isSpaceChar(element)) {
                        allBlank = false;
                        break;
                    }
                }
            }
            blank = allBlank;
        } else {
            blank = true;
        }

        if (blank) {
            RecyclerView resultList = (RecyclerView) this.findCachedView(ViewIds.searchResultRecyclerView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resultList, "searchResultRecyclerView");
            // The list and its separator take no space while hidden.
            resultList.setVisibility(View.GONE);
            View resultSeparator = this.findCachedView(ViewIds.searchResultRecyclerViewSeparator);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resultSeparator, "searchResultRecyclerViewSeparator");
            resultSeparator.setVisibility(View.GONE);
        }
        else {
            // The untrimmed query is sent; the results come back through the search results
            // LiveData observed by SearchResultsObserver.
            this.getLocationViewModel().searchLocations(query);
        }
    }

    static {
        kotlin.jvm.internal.PropertyReference1Impl property = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LocationsDialogFragment.class), "locationViewModel", "getLocationViewModel()Lcom/bririlor/weatherlive/state/LocationViewModel;");
        kotlin.jvm.internal.Reflection.property1(property);
        delegatedProperties = new kotlin.reflect.KProperty[]{property};
        // Created after delegatedProperties, passing null for the unused marker.
        COMPANION = new LocationsDialogFragment.LocationsDialogCompanion(null);
    }

    /**
     * Static entry point through which SearchHandler runs performSearch.
     */
    public static final void triggerSearch(LocationsDialogFragment fragment) {
        fragment.performSearch();
    }
}
