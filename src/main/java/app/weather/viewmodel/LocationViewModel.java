/*
 * Keeps the user's saved locations and the selected one, publishes them through LiveData, and
 * persists them as JSON in SharedPreferences under the key "locations". initialize must run first:
 * it stores the provider and preferences and loads the LocationList, and methods that use these
 * throw an uninitialized-property exception before that. Changes flow through saveLocations, which
 * republishes the selection and list and writes the preferences. Device location arrives through
 * LocationListenerImpl, a 5-second timer falls back to a default location, and searches report to
 * searchResultsLiveData or searchErrorLiveData.
 */
package app.weather.viewmodel;

import android.content.SharedPreferences;
import android.util.Log;

import app.json.JsonWrapper;
import app.json.JsonWrapperFactory;
import app.location.base.GeoPoint;
import app.location.base.LocationProvider;
import app.locations.LocationList;
import app.weather.mapper.WeatherService;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocationViewModel extends ViewModel
{
    /**
     * Created before the static block assigns TAG; this works because getTag reads TAG only when
     * called.
     */
    @Deprecated
    public static final Companion companion = new Companion(null);
    public static final String TAG;
    public final WeatherService repository = new WeatherService();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the selected location as last set by saveLocations; addDefaultLocation checks it to
     * decide whether to add the default.
     */
    public final MutableLiveData<GeoPoint> currentLocationLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<GeoPoint>> searchResultsLiveData = new MutableLiveData<>();
    /**
     * The saved locations in display order, with the selected one moved first.
     */
    public final MutableLiveData<List<GeoPoint>> locationListLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> searchErrorLiveData = new MutableLiveData<>();
    public LocationProvider locationProvider;
    public SharedPreferences preferences;
    /**
     * Null until initialize; the consumers in this package read and change it directly.
     */
    public LocationList locationSettings;

    public final void initialize(LocationProvider provider,
                                 SharedPreferences preferences) {
        if (provider != null) {
            if (preferences != null) {
                this.locationProvider = provider;
                this.preferences = preferences;

                // The JSON factory is a lazily created shared instance, made here on first use.
                if (JsonWrapperFactory.instance == null) {
                    JsonWrapperFactory.instance = new JsonWrapperFactory();
                }
                JsonWrapperFactory factory = JsonWrapperFactory.instance;
                // Null when nothing was saved yet; LocationList is built from that null or the
                // saved JSON string.
                String locations = preferences.getString("locations", null);
                locationSettings = new LocationList(factory, locations);

                // Saving right away publishes the loaded selection and list to observers and
                // rewrites the stored JSON.
                saveLocations();

            } else {
                Intrinsics.checkNotNullParameter(preferences, "preferences");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(provider, "locationProvider");
            throw null;
        }
    }

    public final void addDefaultLocation()
    {
        // Does nothing once a selected location is published, so the timer fallback adds the
        // default only if no location was selected by the time it fires.
        if (currentLocationLiveData.getValue() == null) {
            LocationList locationSettings = this.locationSettings;
            if (locationSettings != null) {
                // The default is a fixed London point with time zone Europe/London and offset 60;
                // the result of addLocation is not checked before saving.
                GeoPoint geoPoint = new GeoPoint(51.517d, -0.106d,
                        "London", "City of London, Greater London",
                        "United Kingdom");
                geoPoint.timeZone = "Europe/London";
                geoPoint.withTzOffset(60);
                locationSettings.addLocation(geoPoint);
                saveLocations();
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("locationSettings");
                throw null;
            }
        }
    }

    /**
     * With isNetworking false the default location is added at once. Otherwise the provider must
     * be the concrete app.location.LocationProvider, or the casts throw ClassCastException.
     */
    public final void requestLocation(boolean isNetworking)
    {
        if (isNetworking) {
            LocationProvider locationProvider = this.locationProvider;
            if (locationProvider != null) {
                ((app.location.LocationProvider) locationProvider).listener = new LocationListenerImpl(this);
                Log.i(companion.getTag(), "Get location");
                // refresh(false) is called only after the listener is attached, so a location
                // found during refresh still reaches LocationListenerImpl.
                if (this.locationProvider != null) {
                    ((app.location.LocationProvider) locationProvider).refresh(false);
                    // The timer subscription joins disposables, so clearing the view model within
                    // 5 seconds cancels the fallback.
                    CompositeDisposable compositeDisposable =
                            this.disposables;
                    // Falls back to the default location if none was found within 5 seconds
                    Disposable disposable = Observable.timer(5L, TimeUnit.SECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new DefaultLocationFallback(this));
                    compositeDisposable.add(disposable);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(
                            "locationProvider");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(
                        "locationProvider");
                throw null;
            }
        } else {
            // Fall back to default location
            addDefaultLocation();
        }
    }

    /**
     * Adds the location and, only when addLocation returns true, selects and saves it; a false
     * result leaves selection and storage unchanged.
     */
    public final void selectLocation(GeoPoint location) {
        if (location != null) {
            LocationList locationSettings = this.locationSettings;
            if (locationSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationSettings");
                throw null;
            }  else  {
                if (locationSettings.addLocation(location)) {
                    if (this.locationSettings != null) {
                        locationSettings.selectLocation(location);
                        saveLocations();

                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException(
                                "locationSettings");
                        throw null;
                    }
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(location, "location");
            throw null;
        }
    }

    /**
     * Only selects an entry; when selectLocation returns false nothing is saved or republished.
     * The auto-located index is not changed here.
     */
    public final void setAutoLocated(GeoPoint location)
    {
        if (location != null) {
            LocationList locationSettings = this.locationSettings;
            if (locationSettings != null) {
                if (locationSettings.selectLocation(location))
                    saveLocations();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(
                        "locationSettings");
                throw null;
            }
        }
        else {
            Intrinsics.checkNotNullParameter(location, "location");
            throw null;
        }
    }

    /**
     * Finds the position with indexOf, which compares by equals and gives -1 when the location is
     * absent; -1 is passed on as is. Saves whether or not anything was removed and returns
     * LocationList's result.
     */
    public final boolean removeLocation(GeoPoint location)
    {
        if (location != null) {
            LocationList selection = this.locationSettings;
            if (selection != null) {
                boolean removed =
                        selection.removeLocation(selection.locations
                                .indexOf(location));
                saveLocations();
                return removed;

            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("locationSettings");
                throw null;
            }
        }
        else {
            Intrinsics.checkNotNullParameter(location, "location");
            throw null;
        }
    }

    /**
     * Publishes, then persists, the current state. It needs initialize to have run for both
     * locationSettings and preferences, and it must run on the main thread because it calls
     * setValue.
     */
    public final void saveLocations()
    {
        List locations;
        LocationList selection = locationSettings;

        if (selection != null) {
            currentLocationLiveData.setValue(selection.getSelected());
            MutableLiveData<List<GeoPoint>> locationsLiveData = locationListLiveData;
            if (selection.locations != null)
            {
                // Copies the stored list so reordering for display leaves LocationList's own
                // order, and the stored JSON, untouched. Example: stored [A, B, C] with C selected
                // publishes [C, A, B]; remove drops the first entry equal to C.
                List arrayList =
                        CollectionsKt.toMutableList((Collection) selection.locations);
                List mutableList = new ArrayList(arrayList);
                GeoPoint selected = selection.getSelected();
                // The selected location is listed first
                if (selected != null)
                {
                    mutableList.remove(selected);
                    mutableList.add(0, selected);
                }
                locations = mutableList;

            } else {
                locations = null;

            }
            locationsLiveData.setValue(locations);
            SharedPreferences preferences = this.preferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            // Each location becomes one JSON object in a new array; the localized_* keys and the
            // plain keys come from different GeoPoint fields, as mapped below.
            SharedPreferences.Editor editor =
                    preferences.edit();
            JsonWrapper array = selection.source.newArray();
            for (GeoPoint location : selection.locations)
            {
                JsonWrapper wrapper =
                        selection.source.newEmpty();
                wrapper.put("localized_name", location.getTitle());
                wrapper.put("localized_area_name", location.snippet);
                wrapper.put("localized_region", location.address);
                wrapper.put("localized_country", location.provider);
                wrapper.put("name", location.name);
                wrapper.put("region", location.vicinity);
                wrapper.put("country", location.description);
                wrapper.put("latitude", location.getLatitude());
                wrapper.put("longitude", location.getLongitude());
                // post_code and tz_offset_minutes are written only when present, so a missing key
                // means no value.
                if (location.postalCode != null)
                    wrapper.put("post_code", location.getPostalCode());

                wrapper.put("tz_id", location.timeZone);
                if (location.hasTzOffset())
                    wrapper.put("tz_offset_minutes", location.getTzOffset());

                wrapper.put("ext_id", location.index);
                JSONArray jsonArray = array.array;
                if (jsonArray != null)
                    jsonArray.put(wrapper.object);
            }
            // The array replaces any earlier locations entry in the root object; a JSONException
            // here is ignored and saving goes on.
            JSONObject jsonObject = selection.json.object;
            if (jsonObject != null) {
                try {
                    jsonObject.put("locations", array.array);
                } catch (JSONException e) {}
            }
            // Both indexes are put into the same JSON root as the list, so one string holds list,
            // selection and auto-located entry.
            selection.putValue("selected_index",
                    selection.selectedIndex);
            selection.putValue("autolocated_index",
                    selection.autolocatedIndex);
            JsonWrapper json = selection.json;
            JSONObject root = json.object;
            // The whole root is written as one string under "locations", the key initialize reads;
            // apply updates memory at once and writes to disk in the background.
            editor.putString("locations", root != null ? root.toString() : json.array.toString()).apply();
        }

        else
            Intrinsics.throwUninitializedPropertyAccessException("locationSettings");
    }

    /**
     * Results go to searchResultsLiveData and error messages go to searchErrorLiveData.
     */
    public final void searchLocations(String query)
    {
        // Each search adds a new subscription without disposing earlier ones, so overlapping
        // searches each post their results in the order they finish.
        if (query != null) {
            CompositeDisposable compositeDisposable =
                    this.disposables;
            Disposable disposable = repository
                    .search(query)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SearchResultsConsumer(this),
                            new SearchErrorConsumer(this));
            compositeDisposable.add(disposable);
        } else {
            Intrinsics.checkNotNullParameter(query, "query");
            throw null;
        }
    }

    public final MutableLiveData<GeoPoint> getCurrentLocationLiveData() {
        return currentLocationLiveData;
    }

    public final MutableLiveData<List<GeoPoint>> getSearchResultsLiveData() {
        return searchResultsLiveData;
    }

    public final MutableLiveData<List<GeoPoint>> getLocationListLiveData() {
        return locationListLiveData;
    }

    public final MutableLiveData<String> getSearchErrorLiveData() {
        return searchErrorLiveData;
    }

    @Override
    public void onCleared() {
        // Disposes pending searches and the fallback timer so they do not post after clearing.
        disposables.clear();
    }

    /**
     * Observers receive null, not an empty list, after this call.
     */
    public final void clearSearchResults() {
        this.searchResultsLiveData.setValue(null);
    }

    static final class Companion
    {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final String getTag() {
            return TAG;
        }
    }

    /**
     * Sets TAG to the simple class name, "LocationViewModel", used as the log tag by this class
     * and its consumers.
     */
    static
    {
        String simpleName = LocationViewModel.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "LocationViewModel::class.java.simpleName");
        TAG = simpleName;
    }
}
